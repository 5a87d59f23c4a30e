/*
 * Declares a Hilt entry point installed in the fragment component and marked as originating from
 * PopUpSelectDateExpiredWarning; a component cast to this interface exposes its inject method.
 */
package app.calendar2;

import com.teltatix.app.stilib.ui.dialog.transction.schedule.PopUpSelectDateExpiredWarning;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PopUpSelectDateExpiredWarning.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduleDialogInjector {
  void inject();
}
