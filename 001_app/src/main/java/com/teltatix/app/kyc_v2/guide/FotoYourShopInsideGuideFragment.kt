/*
 * Shows the guide layout for photographing a shop's interior, and hands the action button's clicks
 * to a VerifyOtpClickListener built with the code 2 and this fragment.
 */
package com.teltatix.app.kyc_v2.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import app.activity.clicks.VerifyOtpClickListener
import com.teltatix.app.R
import com.teltatix.app.stilib.base.BasicFragment

class FotoYourShopInsideGuideFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_foto_inside_of_your_shop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            // requireView() is the view just passed in, so it is non-null here; if the layout had
            // no buttonAction, the lookup would yield null and this call would throw.
            findViewById<AppCompatButton>(R.id.buttonAction).setOnClickListener(VerifyOtpClickListener(2, this@FotoYourShopInsideGuideFragment))
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
