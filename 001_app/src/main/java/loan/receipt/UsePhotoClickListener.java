/*
 * Handles the Use Photo button on the receipt photo result screen. Once photos are processed, it
 * returns their paths to the caller and finishes. On every click, processed or not, it then
 * records a "Clicked Use Photo" analytics event for the online_order journey with the login
 * merchant id and GA id from preferences.
 */
package loan.receipt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.analytics3.AnalyticsTracker;
import com.teltatix.app.stilib.data.model.response.EventTrackerModel;
import com.teltatix.app.stilib.data.model.response.PhotosParcelable;
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptPhotoUploadResultActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UsePhotoClickListener implements View.OnClickListener {
    public final ReceiptPhotoUploadResultActivity activity;

    public UsePhotoClickListener(ReceiptPhotoUploadResultActivity receiptPhotoUploadResultActivity) {
        this.activity = receiptPhotoUploadResultActivity;
    }

    @Override
    public final void onClick(View view) {
        ReceiptPhotoUploadResultActivity receiptPhotoUploadResultActivity = this.activity;
        Intrinsics.checkNotNullParameter(receiptPhotoUploadResultActivity, "this$0");
        // Nothing is returned or finished until processing is done, but the event below is still
        // tracked on every click.
        if (receiptPhotoUploadResultActivity.isPhotoProcessed()) {
            // With no paths the activity finishes without setting a result here, so the caller
            // receives no photo list.
            if (!receiptPhotoUploadResultActivity.getPhotoPaths().isEmpty()) {
                Intent intent = new Intent();
                String[] array = receiptPhotoUploadResultActivity.getPhotoPaths().toArray(new String[0]);
                // The paths travel as a String array wrapped in PhotosParcelable under the
                // multipleImageOPath key.
                intent.putExtra("multipleImageOPath", new PhotosParcelable(array));
                receiptPhotoUploadResultActivity.setResult(Activity.RESULT_OK, intent);
            }
            // finish only schedules closing, so execution continues to the tracking below.
            receiptPhotoUploadResultActivity.finish();
        }
        ArrayList journeys = new ArrayList();
        journeys.clear();
        journeys.add("online_order");
        String merchantId = receiptPhotoUploadResultActivity.preferences.getLoginMerchantId();
        String gaId = receiptPhotoUploadResultActivity.preferences.getGaId();
        // Only the event name, the journey and the merchant and GA ids in the properties are
        // filled; every other field is null.
        EventTrackerModel eventTrackerModel = new EventTrackerModel("Clicked Use Photo", journeys, null, new EventTrackerModel.Properties(merchantId, null, gaId, null, null, null, null), null, null, null);
        AnalyticsTracker analyticsTracker = receiptPhotoUploadResultActivity.eventTracker;
        if (analyticsTracker != null) {
            analyticsTracker.trackEvent(eventTrackerModel);
        } else {
            // eventTracker must be set before any click; if it is null, this throws
            // UninitializedPropertyAccessException and no event is sent.
            Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
            throw null;
        }
    }
}
