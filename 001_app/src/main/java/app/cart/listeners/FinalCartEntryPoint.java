/*
 * Hilt entry point in the activity component that injects a FinalCartActivity.
 * HiltInjectionListener casts the activity's generated component to this type and calls
 * injectFinalCart.
 */
package app.cart.listeners;

import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = FinalCartActivity.class)
public interface FinalCartEntryPoint {
    void injectFinalCart(FinalCartActivity finalCartActivity);
}
