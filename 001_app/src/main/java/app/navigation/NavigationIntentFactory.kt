package app.navigation

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.c_2
import com.teltatix.app.stilib.presentation.activity.postempo.PosTempoActivity

/**
 * Builds tab, PosTempo and home intents so callers never reference those activities directly.
 */
interface NavigationIntentFactory {
    fun createTabIntent(activity: c_2, tabId: Int): Intent
    fun createPosTempoIntent(activity: PosTempoActivity): Intent
    fun createHomeIntent(context: Context): Intent
}
