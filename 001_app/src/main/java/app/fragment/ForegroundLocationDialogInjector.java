/*
 * Hilt entry point installed in the fragment component and tied to the foreground location dialog;
 * its one method is the hook through which injection for that dialog is requested.
 */
package app.fragment;

import com.teltatix.app.home.permissions.ForegroundLocationDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ForegroundLocationDialog.class
)
public interface ForegroundLocationDialogInjector {
  void injectForegroundLocationDialog();
}
