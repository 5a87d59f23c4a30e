package privy;

import com.teltatix.app.stilib.ui.activity.privy.PririVikActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of the stilib PririVikActivity, installed in the activity component.
 */
@OriginatingElement(
    topLevelClass = PririVikActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PririVikEntryPoint {
  void injectUiPririVik(PririVikActivity pririVikActivity);
}
