package app.jalvilin;

import com.teltatix.app.stilib.ui.activity.transaction.valtevan.JalviLinActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * JalviLinInjector casts the activity component to this interface to inject the activity's
 * fields.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = JalviLinActivity.class)
@GeneratedEntryPoint
public interface JalviLinEntryPoint {
    void inject(JalviLinActivity jalviLinActivity);
}
