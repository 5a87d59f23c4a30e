/*
 * Declares the injection method that Hilt's activity component implements for
 * SubmitResultItemProductActivity. SubmitResultItemProductContextListener casts the generated
 * component to this interface to reach that method.
 */
package app.inject.postempo;

import com.teltatix.app.stilib.presentation.activity.postempo.SubmitResultItemProductActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SubmitResultItemProductActivity.class)
public interface SubmitResultItemProductEntryPoint {
    void injectSubmitResultItemProductActivity(SubmitResultItemProductActivity submitResultItemProductActivity);
}
