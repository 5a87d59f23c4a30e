/*
 * Shows one image under a toolbar titled "Detail Foto" with a back button, loading it through
 * Glide from the URL in the "urlLink" intent extra.
 */
package com.teltatix.app.kyc_v2.merchant.photo

import android.os.Bundle
import android.widget.ImageView
import com.teltatix.app.R
import com.teltatix.app.base.BasicActivity
import com.bumptech.glide.Glide

class PhotoDetailActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_detail)

        showToolbarBackButton(true)
        setToolbarTitle("Detail Foto")

        Glide.with(this)
            .load(intent.getStringExtra("urlLink"))
            .into(findViewById<ImageView>(R.id.imageDetail))
    }
}
