/*
 * Hilt entry point in the activity component, tied to PromoDetailActivity;
 * PromoDetailContextListener casts the component to it to inject that activity.
 */
package app.promo;

import com.teltatix.app.stilib.ui.activity.transaction.promo.PromoDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PromoDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PromoDetailEntryPoint {
    void inject(PromoDetailActivity promoDetailActivity);
}
