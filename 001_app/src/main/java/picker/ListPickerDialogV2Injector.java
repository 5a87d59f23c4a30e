/*
 * Hilt entry point installed in the fragment component and linked to ListPickerDialogV2. Its only
 * method takes no arguments and returns nothing.
 */
package picker;

import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogV2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ListPickerDialogV2.class)
@GeneratedEntryPoint
public interface ListPickerDialogV2Injector {
    void injectListPickerDialogV2();
}
