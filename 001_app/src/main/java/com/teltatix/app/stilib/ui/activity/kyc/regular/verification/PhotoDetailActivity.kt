/*
 * Shows one photo full-size: the URL comes from the "urlLink" intent extra, and Glide loads it
 * into the detail image view below an action bar with up navigation.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.verification

import android.os.Bundle
import android.widget.ImageView
import app.base.BaseActivity2
import com.teltatix.app.R
import com.bumptech.glide.Glide

class PhotoDetailActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_detail)
        showUpNavigation()
        setActionBarTitle("Detail Foto")
        Glide.with(this).load(intent.getStringExtra("urlLink")).into(findViewById<ImageView>(R.id.imageDetail))
    }
}
