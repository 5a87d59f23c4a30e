package app.home.handlers

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.DashboardFragment

class ScheduleScrollRunnable(private val fragment: DashboardFragment) : Runnable {
 override fun run() {
 val nsv = fragment.requireView().findViewById<View>(R.id.nsv_home_content) as NestedScrollView
 // top is relative to the compose view's parent, so it matches scroll coordinates only when that
 // parent is the scroll content.
 val top = (fragment.requireView().findViewById<View>(R.id.scheduleComposeView) as ComposeView).top
 // Smoothly brings the schedule section to the top of the scroll view
 nsv.smoothScrollTo(0, top)
 }
}
