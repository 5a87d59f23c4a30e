/*
 * Hilt entry point on the fragment component, used to inject an OrderListFragment's members from
 * that component.
 */
package app.cart.orders;

import com.teltatix.app.home.cart.v3.OrderListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OrderListFragment.class)
@GeneratedEntryPoint
public interface OrderListFragmentEntryPoint {
    /**
     * Receives the list fragment whose injectable members are filled in.
     */
    void injectOrderListFragment(OrderListFragment fragment);
}
