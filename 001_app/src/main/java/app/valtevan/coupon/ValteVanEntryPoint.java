package app.valtevan.coupon;

import com.teltatix.app.home.dashboard.awan_point.ValteVanActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the activity component; inject fills the injected members of ValteVanActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ValteVanActivity.class
)
@GeneratedEntryPoint
public interface ValteVanEntryPoint {
  void inject(ValteVanActivity activity);
}
