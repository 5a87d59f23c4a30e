/*
 * Shows the order-confirmation screen, where both the order button and the back button just call
 * finish() to close it and return to the activity beneath.
 */
package com.teltatix.app.home.cart.order_done

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import app.orderdone.inject.OrderDoneHiltActivity
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderDoneActivity : OrderDoneHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before either findViewById call, or both lookups fail.
        setContentView(R.layout.activity_order_done)

        findViewById<AppCompatButton>(R.id.order_button).setOnClickListener {
            finish()
        }

        findViewById<AppCompatButton>(R.id.back_button).setOnClickListener {
            finish()
        }
    }
}
