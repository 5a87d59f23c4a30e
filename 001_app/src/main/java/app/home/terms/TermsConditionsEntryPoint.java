/*
 * Hilt entry point in the activity component; its inject method fills the injected members of a
 * TermsConditionsActivity and is called by TermsConditionsInjector.
 */
package app.home.terms;

import com.teltatix.app.home.account.terms_conditions.TermsConditionsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TermsConditionsActivity.class
)
@GeneratedEntryPoint
public interface TermsConditionsEntryPoint {
  void inject(TermsConditionsActivity activity);
}
