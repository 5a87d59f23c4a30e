/*
 * Hilt entry point installed in the fragment component; calling injectFragment fills the delivery
 * address popup fragment's injected fields from that component.
 */
package app.di.entrypoints;

import com.teltatix.app.home.cart.payment_method.delivery_address.PopupDeliveryAddressFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PopupDeliveryAddressFragment.class)
@GeneratedEntryPoint
public interface PopupDeliveryAddressEntryPoint {
    void injectFragment(PopupDeliveryAddressFragment fragment);
}
