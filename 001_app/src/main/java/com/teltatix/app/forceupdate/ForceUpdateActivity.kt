/*
 * Shows a screen whose one action is its update button, which opens the app's store listing
 * through a view intent; on creation it also loads the logo and illustration drawables into their
 * image views. The activity registers itself as the button's click listener in onCreate, so
 * onClick acts only when the clicked view is that button.
 */
package com.teltatix.app.forceupdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.teltatix.app.R
import com.bumptech.glide.Glide
import com.garranor.viewbindingdelegate.impl.a_2
import databinding.ActivityForceUpdateBinding

class ForceUpdateActivity : AppCompatActivity(R.layout.activity_force_update), View.OnClickListener {

    private val binding by a_2(ActivityForceUpdateBinding::bind)
    override fun onClick(v: View?) {
        if (v == binding.btnUpdate) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.teltatix.app")
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnUpdate.setOnClickListener(this)
        // Pairs each drawable with its target view so one chain loads both.
        listOf(
            R.drawable.ic_awan_toko_logo to binding.ivLogo,
            R.drawable.bg_force_update_illustration to binding.ivIllustration,
        ).map {
            Glide.c(this)
                .h(this)
                .load(it.first)
                .into(it.second)
        }
    }
}
