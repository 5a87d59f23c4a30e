/*
 * Declares the injection method that Hilt's activity component implements. PosTempoContextListener
 * casts that component to this interface and calls it to fill PosTempoActivity's injected members.
 */
package app.inject.postempo;

import com.teltatix.app.stilib.presentation.activity.postempo.PosTempoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = PosTempoActivity.class)
public interface PosTempoEntryPoint {
    void injectPosTempoActivity(PosTempoActivity posTempoActivity);
}
