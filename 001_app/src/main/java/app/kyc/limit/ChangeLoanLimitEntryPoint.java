package app.kyc.limit;

import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.ChangeLoanLimitActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of ChangeLoanLimitActivity, installed in the activity component.
 */
@OriginatingElement(
    topLevelClass = ChangeLoanLimitActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChangeLoanLimitEntryPoint {
  void injectChangeLoanLimit(ChangeLoanLimitActivity changeLoanLimitActivity);
}
