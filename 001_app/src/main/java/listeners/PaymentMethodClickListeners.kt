package listeners

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.teltatix.app.R
import com.teltatix.app.home.loan.bridabex.repayment.method.PaymentMethodActivity
import com.teltatix.app.stilib.data.model.response.PaymentConfirmationRequest
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity
import java.util.Calendar
import java.util.Locale

/** Case 3: the payment screen's transfer-proof box opens the camera; the photo comes back as encodeFotoPayment. */
class ButtonClickListener(private val which: Int, private val activity: PaymentMethodActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (which == 3) {
            activity.preferences.prefs.edit().putString("statusTakeFotoPayment", "payment").apply()
            activity.startActivity(Intent(activity, VerificationPhotoMerchantResultActivity::class.java))
        }
    }
}

/** Case 3: once the form is filled, the payment screen sends the paid amount and channel as its confirmation. */
class ConfirmClickListener(private val which: Int, private val activity: PaymentMethodActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (which == 3 && PaymentMethodActivity.isFormFilled(activity)) {
            val paid = activity.findViewById<AppCompatEditText>(R.id.text_payment_amount).text.toString()
                .filter { it.isDigit() }.toDoubleOrNull()
            activity.presenter?.confirmPayment(PaymentConfirmationRequest(paid, activity.repaymentChannel))
        }
    }
}

/** Case 2: the payment date field opens a date picker (today at the latest) and shows the date as dd/MM/yyyy. */
class DatePickerClickListener(private val which: Int, private val activity: PaymentMethodActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (which != 2) return
        val today = Calendar.getInstance()
        DatePickerDialog(activity, { _, year, month, day ->
            activity.findViewById<AppCompatEditText>(R.id.text_payment_date)
                .setText(String.format(Locale.getDefault(), "%02d/%02d/%04d", day, month + 1, year))
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = today.timeInMillis
        }.show()
    }
}
