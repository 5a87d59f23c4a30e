/*
 * Shows the terms and conditions screen: after the base class setup it inflates the layout, titles
 * the action bar, enables the home button and makes links in the terms text react to taps.
 */
package com.teltatix.app.home.account.terms_conditions

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import app.home.terms.TermsConditionsHiltActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsConditionsActivity : TermsConditionsHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_conditions)
        setActionBarTitle(getString(R.string.terms_conditions))
        enableHomeButton()
        // Without LinkMovementMethod, link spans in this text would be drawn but would not respond
        // to clicks.
        findViewById<AppCompatTextView>(R.id.textTermsConditions).movementMethod =
            LinkMovementMethod.getInstance()
    }
}
