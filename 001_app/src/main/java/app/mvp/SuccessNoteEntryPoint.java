/*
 * Declares the Hilt entry point, in the activity component, that injects the success-note
 * activity's fields; SuccessNoteInjectListener calls it once the context is available.
 */
package app.mvp;

import com.teltatix.app.home.merchant_sales.ordering.success.SuccessCreateNoteActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = SuccessCreateNoteActivity.class
)
public interface SuccessNoteEntryPoint {
    void injectActivity(SuccessCreateNoteActivity activity);
}
