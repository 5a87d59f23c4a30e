/*
 * Declares the activity-scoped hook through which the dependency graph injects
 * TermsAndConditionsPrivacyPolicyActivity. TermsActivityInjector casts the generated component to
 * this type and calls it.
 */
package kyc.tandc.hilt;

import com.teltatix.app.stilib.ui.activity.kyc.tandc.TermsAndConditionsPrivacyPolicyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TermsAndConditionsPrivacyPolicyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TermsEntryPoint  {
  void injectTermsAndConditions(TermsAndConditionsPrivacyPolicyActivity activity);
   }
