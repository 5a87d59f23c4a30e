/*
 * Hilt entry point on the fragment component, used to inject a CartFragment's members from that
 * component.
 */
package app.cart.orders;

import com.teltatix.app.home.cart.v3.CartFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CartFragment.class)
@GeneratedEntryPoint
public interface CartFragmentEntryPoint {
    /**
     * Receives the fragment whose injectable members are filled in.
     */
    void injectCartFragment(CartFragment fragment);
}
