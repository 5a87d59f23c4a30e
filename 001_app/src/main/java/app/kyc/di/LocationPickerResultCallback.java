/*
 * Applies a location picked on another screen to the form. The coordinates and address from the
 * result intent become the answer of one field. Then the list is saved to preferences, the adapter
 * is refreshed and the mandatory answers are checked again.
 */
package app.kyc.di;

import android.app.Activity;
import android.content.Intent;
import android.widget.BaseAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.teltatix.app.stilib.data.model.response.FieldKyc;
import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity;

import app.kyc2.KycFormPresenter;
import kotlin.jvm.internal.Intrinsics;
import reporting.ErrorReporter;

public final class LocationPickerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final KycBridaBexActivity activity;

    public LocationPickerResultCallback(KycBridaBexActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        KycBridaBexActivity activity = this.activity;
        // Throws at once if the activity reference is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any value other than RESULT_OK ends here and leaves the fields untouched.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent intent = result.getData();
        // A missing intent skips everything, just as a result other than RESULT_OK does.
        if (intent != null) {
            try {
                // Missing extras fall back to 0.0, 0 and a null address. For example, latitude
                // -6.2, longitude 106.8 and no address give the answer "-6.2;106.8;null", which is
                // written to field 0 when positionId is absent.
                Double latitude = intent.getDoubleExtra("latitude", 0.0);
                Double longitude = intent.getDoubleExtra("longitude", 0.0);
                String address = intent.getStringExtra("address");
                Integer positionId = intent.getIntExtra("positionId", 0);
                // With an empty list no answer is set, but the save, refresh and validation below
                // still run.
                if (!activity.dataFieldMergeList.isEmpty()) {
                    ((FieldKyc) activity.dataFieldMergeList.get(positionId != null ? positionId.intValue() : 0))
                            .setAnswer(latitude + ";" + longitude + ";" + address);
                }
                activity.getPreferences().setOwnerDataKyc(activity.dataFieldMergeList);
                BaseAdapter fieldAdapter = activity.fieldAdapter;
                if (fieldAdapter != null) {
                    fieldAdapter.notifyDataSetChanged();
                }
                KycFormPresenter presenter = activity.getPresenter();
                if (presenter != null) {
                    presenter.validateMandatoryAnswers(activity.dataFieldMergeList);
                }
            } catch (Exception e) {
                // An out-of-range positionId throws inside the try. It is passed to ErrorReporter
                // here, and the save and refresh steps are skipped.
                ErrorReporter.getInstance().recordException(e);
            }
        }
    }
}
