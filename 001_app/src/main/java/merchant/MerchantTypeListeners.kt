package merchant

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import app.clicklisteners.Helpers
import com.teltatix.app.R
import com.teltatix.app.auth.profile.MerchantProfileActivity
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity

/** Role codes the registration sends through RoleLabelTask: 1 is a shop, 2 a motorist. */
private fun selectRole(activity: MerchantProfileActivity, role: Int) {
    Helpers.count = role
    activity.findViewById<RadioButton>(R.id.rb_merchant_entrepreneur).isChecked = role == 1
    activity.findViewById<RadioButton>(R.id.rb_merchant_delivery).isChecked = role == 2
    activity.findViewById<Button>(R.id.btn_next).isEnabled = true
}

class EntrepreneurCardListener(val index: Int, val activity: MerchantProfileActivity) : View.OnClickListener {
    override fun onClick(view: View) = selectRole(activity, 1)
}

class EntrepreneurRadioListener(val activity: MerchantProfileActivity) : View.OnClickListener {
    override fun onClick(view: View) = selectRole(activity, 1)
}

class DeliveryCardListener(val activity: MerchantProfileActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) = selectRole(activity, 2)
}

class DeliveryRadioListener(val activity: MerchantProfileActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) = selectRole(activity, 2)
}

/** Opens the profile data step with the chosen role kept in Helpers.count. */
class NextButtonListener(val index: Int, val activity: MerchantProfileActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, MerchantProfileDataActivity::class.java))
    }
}
