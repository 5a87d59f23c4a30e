/*
 * Shows a guide screen saying orders can be placed more than once a day, logs that the screen was
 * viewed, and wires two buttons. onCreate reads order and supplier extras from the launching
 * intent, builds a two-colour HTML title, and hands the extras to OnOrderNowClickListener. The
 * cancel button gets an OnboardActionClickListener with code ZERO_CODE. Views are fetched through
 * getCachedView, which keeps each view it finds in cachedViews for the life of the activity.
 */
package com.teltatix.app.home.order_detail.onboarding

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import app.onboarding.injection.OnboardActionClickListener
import app.onboarding.injection.OnboardActivityBase
import app.onboarding.injection.OnOrderNowClickListener
import app.orders.OnlineOrderAnalytics
import app.orders.OnlineOrderTracker
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prefs.AppPreferences

@AndroidEntryPoint
class OnlineOrderOnboardActivity : OnboardActivityBase() {

    companion object {
        /**
         * Default for a missing orderId extra and the code given to the cancel listener. An intent
         * without orderId therefore reaches the order-now listener as 0.
         */
        const val ZERO_CODE = 0
    }

    @Inject
    lateinit var preferencesManager: AppPreferences

    @Inject
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics

    /**
     * Keyed by view id and filled only on a successful lookup, so an id that is not found is
     * searched again on each call.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    // Looks a view up by id once and keeps it for later calls
    fun getCachedView(@IdRes id: Int): View? {
        return cachedViews[id] ?: findViewById<View>(id)?.also { cachedViews[id] = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_order_onboard)

        (onlineOrderAnalytics as OnlineOrderTracker).trackOnlineOrder("viewed_multiple_order_guide_screen")

        val orderId = intent.getIntExtra("orderId", ZERO_CODE)
        val supplierId = intent.getStringExtra("supplierId")
        val supplierName = intent?.getStringExtra("supplierName")
        // The safe call on intent makes this a Boolean?, and it goes to OnOrderNowClickListener
        // unchanged.
        val eligibleForImmediateDisbursed = intent?.getBooleanExtra("eligible_for_immediate_disbursed", false)

        // On API 24 and above the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used. Older
        // releases use the one-argument form with the same markup, so both branches must be edited
        // together.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            (getCachedView(R.id.title_tv) as TextView).text = Html.fromHtml(buildString {
                    // The text starts in #111111, the middle phrase is #098FDB, and it closes in
                    // #111111 again. The single spaces between the font tags keep the words apart.
                    append("<font color=#111111>")
                    append("Sekarang kamu bisa pesan barang ")
                    append("</font>")
                    append(" ")
                    append("<font color=#098FDB>")
                    append("lebih dari 1x dalam 1 hari")
                    append("</font>")
                    append(" ")
                    append("<font color=#111111>")
                    append(" lho!")
                    append("</font>")
                }, Html.FROM_HTML_MODE_LEGACY)
        } else {
            (getCachedView(R.id.title_tv) as TextView).text = Html.fromHtml("<font color=#111111>Sekarang kamu bisa pesan barang </font> <font color=#098FDB>lebih dari 1x dalam 1 hari</font> <font color=#111111> lho!</font>")
        }

        (getCachedView(R.id.transaction_btn) as Button).setOnClickListener(OnOrderNowClickListener(this, supplierId, orderId, supplierName, eligibleForImmediateDisbursed))
        (getCachedView(R.id.cancel_btn) as Button).setOnClickListener(OnboardActionClickListener(ZERO_CODE, this))
    }
}
