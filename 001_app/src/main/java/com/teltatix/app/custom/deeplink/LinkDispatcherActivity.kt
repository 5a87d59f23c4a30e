/*
 * Receives deep-link intents, passes the launching intent to a DeeplinkRouter in onCreate, and
 * finishes at once. If dispatch throws IllegalArgumentException, the link is dropped. A result
 * that comes back with request code 1000 opens HomeActivity with CLEAR_TOP and also finishes.
 */
package com.teltatix.app.custom.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.deeplink.DeeplinkRouter
import com.teltatix.app.home.HomeActivity

class LinkDispatcherActivity : AppCompatActivity() {
    /**
     * The router is built during field setup, before onCreate runs.
     */
    val deepLinkHandler: DeeplinkRouter = DeeplinkRouter(this)
    val requestCode: Int = 1000

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            val intentHome = Intent(this, HomeActivity::class.java)
            intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intentHome)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            deepLinkHandler.dispatch(intent)
        } catch (e: IllegalArgumentException) {
            // Links that cannot be dispatched are ignored
        } finally {
            // Sits in finally so the activity closes whether dispatch returns, is ignored or
            // throws something else.
            finish()
        }
    }
}
