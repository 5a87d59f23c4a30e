/*
 * Shows the contact screen. onCreate inflates the layout, turns on the up button, sets a title
 * from a string resource, and binds the web chat, Facebook and email buttons to listener objects
 * built with this activity. onResume runs the appConfig access check again each time the screen
 * comes back to the foreground.
 */
package com.teltatix.app.auth.changenumber.servicecenter

import android.view.View
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.lambdas.MaintenanceRedirect
import app.ui.hilt.ChatOrTermsClickListener
import app.ui.hilt.EmailOrCreateOrderClickListener
import app.ui.hilt.FacebookOrCancelClickListener
import app.ui.hilt.HiltComponentActivity
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ServiceCenterActivity : HiltComponentActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Looks the view up again on every call. Nothing is cached, whatever the name says.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onResume() {
        super.onResume()
        appConfig.checkAccess(MaintenanceRedirect(this, appConfig))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_center)

        enableHomeButton()
        setActionBarTitle(resources.getString(R.string.text_contact_us))

        findViewById<FrameLayout>(R.id.buttonWebChat).setOnClickListener(ChatOrTermsClickListener(0, this))
        findViewById<LinearLayout>(R.id.buttonFB).setOnClickListener(FacebookOrCancelClickListener(0, this))
        findViewById<LinearLayout>(R.id.buttonSendEmail).setOnClickListener(EmailOrCreateOrderClickListener(0, this))
    }

}
