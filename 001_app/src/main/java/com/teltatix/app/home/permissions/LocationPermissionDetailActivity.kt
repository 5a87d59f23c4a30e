/*
 * Screen explaining location permission, with a back arrow and an enable button, each given a
 * listener built from this activity and the value 1. When a result returns RESULT_OK for request
 * code 11982, the activity closes itself through onBackPressed.
 */
package com.teltatix.app.home.permissions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.clicklisteners.NavigationClickListener
import app.clicklisteners.ProcessOrderClickListener
import app.fragment.BaseHiltLocationActivity
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationPermissionDetailActivity : BaseHiltLocationActivity() {

    companion object {
        const val ZERO_CODE = 0
    }

    private val cachedViews = mutableMapOf<Int, View>()

    // Looks a view up by id once and keeps it for later calls
    fun getCachedView(@IdRes id: Int): View? {
        return cachedViews[id] ?: findViewById<View>(id)?.also { cachedViews[id] = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_permission_detail)

        (getCachedView(R.id.iv_arrow_back) as AppCompatImageView).setOnClickListener(NavigationClickListener(
                this,
                1
        ))
        (getCachedView(R.id.btn_enable_loc_perm) as AppCompatButton).setOnClickListener(ProcessOrderClickListener(
                this,
                1
        ))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold. A cancelled result, or a result for any other request code,
        // leaves the screen open.
        if(resultCode == RESULT_OK && requestCode == 11982){
            onBackPressed()
        }
    }

}
