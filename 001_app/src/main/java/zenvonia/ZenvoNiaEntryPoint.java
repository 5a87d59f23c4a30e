/*
 * Hilt entry point on the fragment component, tied by its annotations to TypeOfMerchantDialog,
 * declaring a no-argument inject method.
 */
package zenvonia;

import com.teltatix.app.home.merchant_sales.TypeOfMerchantDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TypeOfMerchantDialog.class
)
@GeneratedEntryPoint
public interface ZenvoNiaEntryPoint {
  void inject();
}
