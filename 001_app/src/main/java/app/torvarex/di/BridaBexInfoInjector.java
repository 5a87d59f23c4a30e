/*
 * Hilt entry point in the activity component for BridaBexInfoActivity; BridaBexInfoContextListener
 * casts the generated component to it and calls inject once per activity.
 */
package app.torvarex.di;

import com.teltatix.app.stilib.presentation.activity.bridabex.BridaBexInfoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BridaBexInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BridaBexInfoInjector {
  void inject(BridaBexInfoActivity unused);
}
