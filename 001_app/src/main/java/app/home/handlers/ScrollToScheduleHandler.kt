/*
 * Scrolls the home content to the schedule section and ignores the Long it receives. The scroll is
 * done by posting ScheduleScrollRunnable to the scroll view, so it runs later from the main
 * thread's queue rather than inside this call.
 */
package app.home.handlers

import android.view.View
import androidx.core.widget.NestedScrollView
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.R

class ScrollToScheduleHandler(private val fragment: DashboardFragment) : Function1<Long, kotlin.Unit> {
 override fun invoke(l: Long) {
 (fragment.requireView().findViewById<View>(R.id.nsv_home_content) as NestedScrollView).post(ScheduleScrollRunnable(fragment))
 }
}
