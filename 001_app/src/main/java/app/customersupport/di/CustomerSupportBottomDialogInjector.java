/*
 * Hilt entry point installed in the fragment component, through which that component injects the
 * dependencies of CustomerSupportBottomDialog; the OriginatingElement annotation ties it to that
 * class.
 */
package app.customersupport.di;

import com.teltatix.app.home.customersupport.CustomerSupportBottomDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomerSupportBottomDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CustomerSupportBottomDialogInjector {
  void injectCustomerSupportBottomDialog(CustomerSupportBottomDialog customerSupportBottomDialog);
}
