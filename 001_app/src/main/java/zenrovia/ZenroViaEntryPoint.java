/*
 * Hilt entry point on the activity component through which ZenroViaInjector injects a
 * ZenroViaActivity once a context is available.
 */
package zenrovia;

import com.teltatix.app.home.cart.history.ZenroViaActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ZenroViaActivity.class
)
@GeneratedEntryPoint
public interface ZenroViaEntryPoint {
  void inject(ZenroViaActivity zenroViaActivity);
}
