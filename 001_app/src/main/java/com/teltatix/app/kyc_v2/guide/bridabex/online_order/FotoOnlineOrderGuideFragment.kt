/*
 * Shows the online order photo guide as a Hilt-injected fragment, logs that the guide was viewed,
 * and closes the whole host activity when the user taps start.
 */
package com.teltatix.app.kyc_v2.guide.bridabex.online_order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.orders.OnlineOrderAnalytics

@AndroidEntryPoint
class FotoOnlineOrderGuideFragment : Hilt_FotoOnlineOrderGuideFragment() {
    @Inject
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_photo_online_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both events fire on every view creation, so coming back to this fragment after its view
        // was destroyed logs the view again.
        onlineOrderAnalytics.trackOnlineOrder("viewed_photo_order_guide_screen")
        eventTracker.trackMerchantEvent("view_listOrdesPhotoTerms")

        view.findViewById<AppCompatButton>(R.id.button_start).setOnClickListener {
            // Finishes the host activity rather than popping the fragment, so every other screen
            // in that activity closes too.
            requireActivity().finish()
        }
    }
}
