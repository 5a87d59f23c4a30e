/*
 * Declares how callers get intents for a given tab, the PosTempo screen and home, leaving
 * construction to implementations.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

interface NavigationIntentFactory {
    fun createTabIntent(activity: AppCompatActivity, tabId: Int): Intent
    fun createPosTempoIntent(context: Context): Intent
    fun createHomeIntent(context: Context): Intent
}
