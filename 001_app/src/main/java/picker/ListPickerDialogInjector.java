/*
 * Hilt entry point installed in the fragment component and linked to ListPickerDialog. Its only
 * method takes no arguments and returns nothing.
 */
package picker;

import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ListPickerDialog.class)
@GeneratedEntryPoint
public interface ListPickerDialogInjector {
    void injectListPickerDialog();
}
