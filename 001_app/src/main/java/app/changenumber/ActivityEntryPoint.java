/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * SecurityQuestionActivity instance receives its injected members.
 */
package app.changenumber;

import com.teltatix.app.auth.changenumber.securityquestion.SecurityQuestionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SecurityQuestionActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ActivityEntryPoint {
    void inject(SecurityQuestionActivity activity);
}
