/*
 * Shows the outcome of a submitted PosTempo order with a view-binding layout. The intent's
 * is_success flag picks which child of viewFlipper is displayed. The schedule date and supplier
 * name come from the intent, and the supplier falls back to a stored preference. The view-order
 * button and a back press both finish the screen, and the button also starts the factory's
 * PosTempo intent. Analytics are flushed on destroy.
 */
package com.teltatix.app.stilib.presentation.activity.postempo

import analytics.mixpanel
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.teltatix.app.R
import app.binding.ActivitySubmitPosTempoOrderResultBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.NavigationIntentFactory
import app.inject.postempo.SubmitResultItemProductHiltActivity
import app.ui.CommonHelpers.viewBindingOf

@AndroidEntryPoint
class SubmitResultItemProductActivity : SubmitResultItemProductHiltActivity() {

    @Inject
    lateinit var appRoute: NavigationIntentFactory

    private val isSuccess by lazy {
        // A missing extra counts as success.
        intent.getBooleanExtra("is_success", true)
    }

    private val binding by viewBindingOf(
        ActivitySubmitPosTempoOrderResultBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first, so the view lookups below find its views.
        setContentView(R.layout.activity_submit_pos_tempo_order_result)

        val activityTitleTextView = findViewById<TextView>(R.id.companyNameTextView)
        activityTitleTextView.text = getString(R.string.teltatix_name)

        with(binding) {
            // Child 0 is the success layout, whose texts are filled here; child 1 is shown on
            // failure.
            viewFlipper.displayedChild = if (isSuccess) {
                successLayout.orderPlacedSubTitleTextView.text =
                    getString(R.string.order_item_successfully_subtitle)
                successLayout.orderPlacedTitleTextView.text =
                    getString(R.string.order_item_successfully_title)

                0
            } else 1

            viewOrderButton.setOnClickListener {
                finish()
                startActivity(appRoute.createPosTempoIntent(this@SubmitResultItemProductActivity))
            }
        }

        val date = intent.getStringExtra("scheduledDate") ?: ""
        // The intent extra is used first, then the stored supplierName, then an empty string.
        val supplierName = intent.getStringExtra("supplierName")
            ?: preferences.prefs.getString("supplierName", null) ?: ""

        binding.shoppingDateTextView.text = date
        binding.supplierNameTextView.text = supplierName

        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onDestroy() {
        mixpanel { flush() }
        super.onDestroy()
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }
}
