/*
 * Shows the change-number onboarding layout, turns on the home/up control from the base class and
 * hands clicks on the Next button to ActivityNavigationClickListener with this activity and 0.
 */
package com.teltatix.app.auth.changenumber.onboarding

import activity.ActivityNavigationClickListener
import activity.ChangeNumberBaseActivity
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingChangeNumberActivity : ChangeNumberBaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the findViewById below, or the button lookup finds nothing.
        setContentView(R.layout.activity_onboarding_change_number)

        enableHomeAsUp()

        findViewById<AppCompatButton>(R.id.buttonNext)
            .setOnClickListener(ActivityNavigationClickListener(this, 0))
    }
}
