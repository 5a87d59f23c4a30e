/*
 * Activity-level Hilt entry point that PromoListInjectListener uses to inject a PromoListActivity
 * once that activity's context becomes available.
 */
package app.promo2;

import com.teltatix.app.home.dashboard.banner.list.PromoListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PromoListActivity.class
)
@GeneratedEntryPoint public interface PromoListActivityComponent {
  void inject(PromoListActivity activity);
}
