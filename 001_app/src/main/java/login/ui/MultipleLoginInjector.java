/*
 * Hilt entry point installed in the activity component; ActivityContextListener casts the
 * activity's generated component to it and calls inject to fill the dialog activity's fields.
 */
package login.ui;

import com.teltatix.app.MultipleLoginDialogActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MultipleLoginDialogActivity.class)
@GeneratedEntryPoint
public interface MultipleLoginInjector {
    void inject(MultipleLoginDialogActivity multipleLoginDialogActivity);
}
