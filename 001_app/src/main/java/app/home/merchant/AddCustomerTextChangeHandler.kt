package app.home.merchant

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.home.merchant_sales.merchant_input.MerchantInputActivity

/**
 * Refreshes the enabled state of the add-customer button whenever the
 * observed text changes.
 */
internal class AddCustomerTextChangeHandler(
    private val activity: MerchantInputActivity
) : Function1<String, Unit> {

    /**
     * The changed text is ignored; the button's enabled state is recomputed from the whole
     * activity on every call.
     */
    override fun invoke(text: String) {
        val button = activity.findViewById<AppCompatButton>(R.id.btn_add_customer)
        button.isEnabled = MerchantInputActivity.isFormValid(activity)
    }
}
