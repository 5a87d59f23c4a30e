/*
 * Declares a Hilt entry point, tied to AddManualItemDialog, that is installed in the fragment
 * component.
 */
package app.home.dialogs;

import com.teltatix.app.home.cart.ordering.add_manual_item.AddManualItemDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddManualItemDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddManualItemDialogInjector {
  /**
   * Has no parameter, so no dialog instance is handed to it.
   */
  void inject();
}
