/*
 * Hilt entry point installed in the fragment component and linked to ListPickerDialogObject. It
 * has a single method, which takes no arguments and returns nothing.
 */
package picker;

import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogObject;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ListPickerDialogObject.class)
@GeneratedEntryPoint
public interface ListPickerDialogObjectInjector {
    void injectListPickerDialogObject();
}
