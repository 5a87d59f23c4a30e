/*
 * Entry point installed in the activity component; DraftOrderActivityContextListener casts the
 * activity's component to this type and calls injectActivity.
 */
package com.teltatix.app.home.dashboard.compose.draftorder.screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DraftOrderListActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface DraftOrderListEntryPoint {
    void injectActivity();
}
