package com.teltatix.app.auth.profile.success

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import profile.success.SuccessProfileHiltActivity

/**
 * Tells the merchant the profile is made; its button opens home in a fresh task, so Back cannot
 * return to the sign-up screens.
 */
@AndroidEntryPoint
class SuccessMerchantProfileCreationActivity : SuccessProfileHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_merchant_profile_creation)
        findViewById<AppCompatButton>(R.id.btn_next).setOnClickListener {
            startActivity(
                Intent(this, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }
}
