package app.home.merchant

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.home.merchant_sales.merchant_input.MerchantInputActivity

/**
 * Refreshes the enabled state of the add-customer button whenever the
 * observed text changes. Behaves the same as [AddCustomerTextChangeHandler].
 */
internal class AddCustomerFieldChangeHandler(
    private val activity: MerchantInputActivity
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        // The passed text is unused, so this handler can observe any field; only canAddCustomer
        // decides the button state.
        val button = activity.findViewById<AppCompatButton>(R.id.btn_add_customer)
        button.isEnabled = MerchantInputActivity.isFormValid(activity)
    }
}
