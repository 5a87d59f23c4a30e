/*
 * Base activity with analytics tracking but no dialog handling. onCreate reports the class name
 * minus "Activity" as the current screen. Both setContentView overloads attach an optional toolbar
 * and set dark status-bar icons, and the home item acts as back. trackEvent builds an event from
 * the injected preferences and sends it through the injected tracker, so it must only be called
 * after injection.
 */
package app.base

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.analytics3.AnalyticsTracker
import app.kyc.store.UserPrefs
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import javax.inject.Inject
import analytics.AnalyticsProvider

abstract class TrackedActivity: AppCompatActivity() {

    @Inject
    lateinit var preferences: UserPrefs
    @Inject
    lateinit var eventTracker: AnalyticsTracker

    fun trackEvent(action: String, eventName: String) {
        // action goes into eventName and eventName into source. journey is empty, and the merchant
        // and GA ids are read fresh on every call.
        val event = EventTrackerModel(
            eventName = action,
            journey = arrayListOf(),
            source = eventName,
            properties = EventTrackerModel.Properties(
                merchantId = preferences.getLoginMerchantId(),
                gaId = preferences.getGaId()
            )
        )
        eventTracker.trackEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // provide detail activity class name in ScreenName parameter
        var screenName = javaClass.simpleName
        screenName = screenName.replace("Activity", "")
        AnalyticsProvider.getInstance().setCurrentScreen(this, screenName, screenName)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if(toolbar!=null) setSupportActionBar(toolbar)

        // Light status bar (dark status bar icons)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Same toolbar and status-bar setup as the layout-id overload, so screens that pass their own
     * view get it too.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if(toolbar!=null) setSupportActionBar(toolbar)

        // Light status bar (dark status bar icons)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

}
