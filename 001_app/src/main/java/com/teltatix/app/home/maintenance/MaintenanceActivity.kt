/*
 * Shows a maintenance screen whose title and message text come from the starting intent's "title"
 * and "message" string extras.
 */
package com.teltatix.app.home.maintenance

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import app.maintenance.MaintenanceBaseActivity

@AndroidEntryPoint
class MaintenanceActivity : MaintenanceBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)

        (findCachedView(R.id.textMessage) as AppCompatTextView).text = intent.getStringExtra("message")
        (findCachedView(R.id.textTitle) as TextView).text = intent.getStringExtra("title")
    }

    /**
     * Created during construction, so it is ready before onCreate runs. getOrPut treats a cached
     * null as missing and runs findViewById again for that id.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) { findViewById(viewId) }
    }
}
