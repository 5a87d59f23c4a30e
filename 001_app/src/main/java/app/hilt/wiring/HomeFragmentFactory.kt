/*
 * Lets the fragment manager build the dashboard and account fragments, matched by fully qualified
 * class name, through constructors that take the shared HomeActions. Any other class name falls
 * back to the default instantiation.
 */
package app.hilt.wiring

import androidx.fragment.app.Fragment
import com.teltatix.app.home.account.AccountFragment
import com.teltatix.app.home.dashboard.DashboardFragment

class HomeFragmentFactory(private val dependency: HomeActions) :
    androidx.fragment.app.FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when {
            className == DashboardFragment::class.java.name ->
                DashboardFragment(dependency)
            className == AccountFragment::class.java.name -> AccountFragment(dependency)
            else -> super.instantiate(classLoader, className)
        }
    }
}
