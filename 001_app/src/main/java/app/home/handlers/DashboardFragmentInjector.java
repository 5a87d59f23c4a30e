/*
 * Declares the Hilt entry point that injects a DashboardFragment's dependencies, installed in the
 * fragment-scoped component.
 */
package app.home.handlers;

import com.teltatix.app.home.dashboard.DashboardFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = DashboardFragment.class)
@GeneratedEntryPoint
public interface DashboardFragmentInjector {
    // Fills the given fragment's injected members; it must run before those members are read.
    void injectDashboardFragment(DashboardFragment dashboardFragment);
}
