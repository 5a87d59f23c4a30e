/*
 * Entry point installed in Hilt's activity component that declares member injection for the
 * receipt upload activity; its context listener uses it through a cast of the component.
 */
package loan.receipt;

import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptUploadActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptUploadActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReceiptUploadEntryPoint {
  void injectReceiptUpload(ReceiptUploadActivity receiptUploadActivity);
}
