/*
 * Entry point in Hilt's activity component that exposes member injection for the receipt photo
 * result activity; the matching context listener calls it through a cast of the activity
 * component.
 */
package loan.receipt;

import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptPhotoUploadResultActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptPhotoUploadResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReceiptPhotoUploadResultEntryPoint {
  void injectReceiptPhotoUploadResult(ReceiptPhotoUploadResultActivity receiptPhotoUploadResultActivity);
}
