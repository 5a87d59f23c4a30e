/*
 * Shows a screen with two images loaded through Glide and one button that opens the store listing
 * for com.teltatix.app through an ACTION_VIEW intent. The activity handles the button's clicks
 * itself.
 */
package com.teltatix.app.appupdate.force

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.teltatix.app.R
import com.bumptech.glide.Glide
import app.binding2.ActivityForceUpdateBinding
import app.ui.CommonHelpers.viewBindingOf

class ForceUpdateActivity : AppCompatActivity(R.layout.activity_force_update), View.OnClickListener {

    /**
     * Delegated binding over the layout passed to the constructor; use it only after
     * super.onCreate, which inflates that layout.
     */
    val binding: ActivityForceUpdateBinding by viewBindingOf(ActivityForceUpdateBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.playstoreButton.setOnClickListener(this)

        // Pairs each drawable resource with the view that shows it, so one loop loads both.
        val imgList = arrayOf(
            Pair(R.drawable.ic_awan_toko_logo, binding.logoImageView),

            Pair(2131230838, binding.illustrationImageView)
        )

        for (item in imgList) {
            Glide.with(this).load(item.first).into(item.second)
        }
    }

    override fun onClick(view: View?) {
        // Matches by identity, so only the store button reacts even if this listener is attached
        // to other views.
        if (view == binding.playstoreButton) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.teltatix.app")
                )
            )
        }
    }
}
