/*
 * Shows the merchant profile step, with entrepreneur and delivery choices made through cards or
 * radio buttons and a next button. Each click's behaviour lives in listener objects that receive
 * this activity. A stored open-app-user flag decides whether the extra progress-indicator views
 * appear.
 */
package com.teltatix.app.auth.profile

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import merchant.MerchantProfileHiltActivity
import merchant.DeliveryCardListener
import merchant.DeliveryRadioListener
import merchant.EntrepreneurCardListener
import merchant.EntrepreneurRadioListener
import merchant.NextButtonListener

@AndroidEntryPoint
class MerchantProfileActivity : MerchantProfileHiltActivity() {

    /**
     * ContextCompat.getDrawable can return null, hence the nullable return type.
     */
    fun getLineDrawable(isEnabled: Boolean): Drawable?{
        return if(isEnabled) ContextCompat.getDrawable(this, R.drawable.shape_medium_line_enabled)
        else ContextCompat.getDrawable(this, R.drawable.shape_medium_line_disabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // window is available once the activity is attached, so the status bar color can be set
        // before super.onCreate.
        window.statusBarColor = ContextCompat.getColor(this, R.color.at_blue_900)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchant_profile)
        // findViewById results are used without a null check, so a layout lacking any of these ids
        // makes onCreate throw.
        findViewById<View>(R.id.cl_merchant_entrepreneur).setOnClickListener(
            EntrepreneurCardListener(0, this)
        )
        findViewById<View>(R.id.cl_merchant_delivery).setOnClickListener(
            DeliveryCardListener(this, 0)
        )
        findViewById<View>(R.id.rb_merchant_entrepreneur).setOnClickListener(
            EntrepreneurRadioListener(this)
        )
        findViewById<View>(R.id.rb_merchant_delivery).setOnClickListener(
            DeliveryRadioListener(this, 0)
        )
        findViewById<View>(R.id.btn_next).setOnClickListener(
            NextButtonListener(0, this)
        )
        // One preference read drives all four views: they are shown for open app users and gone
        // otherwise. The last line's flipped condition gives the same result.
        val isOpenAppUser = preferences.isOpenAppUser()
        findViewById<View>(R.id.view3).visibility =
            if (isOpenAppUser) View.VISIBLE else View.GONE
        findViewById<View>(R.id.view4).visibility =
            if (isOpenAppUser) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tv_four_progress_indicator).visibility =
            if (isOpenAppUser) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tv_fifth_progress_indicator).visibility =
            if (!isOpenAppUser) View.GONE else View.VISIBLE
    }

}
