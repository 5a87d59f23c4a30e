package app.kyc.di;

import android.content.Intent;
import android.widget.BaseAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.teltatix.app.stilib.data.model.response.FieldKyc;
import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity;

import app.kyc2.KycFormPresenter;
import kotlin.jvm.internal.Intrinsics;
import reporting.ErrorReporter;

/**
 * Writes the picked location into one KYC field, saves the list and refreshes the adapter and
 * presenter.
 */
public final class LocationPickerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final KycBridaBexActivity activity;

    public LocationPickerResultCallback(KycBridaBexActivity this_) {
        this.activity = this_;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        KycBridaBexActivity this_ = this.activity;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Any value other than -1 ends here and leaves the fields untouched.
        if (result.getResultCode() != -1) {
            return;
        }
        Intent intent = result.getData();
        if (intent != null) {
            try {
                // Missing extras default to 0.0 for coordinates and 0 for positionId, which
                // targets the first field.
                Double latitude = intent.getDoubleExtra("latitude", 0.0);
                Double longitude = intent.getDoubleExtra("longitude", 0.0);
                String address = intent.getStringExtra("address");
                Integer positionId = intent.getIntExtra("positionId", 0);
                if (!this_.dataFieldMergeList.isEmpty()) {
                    ((FieldKyc) this_.dataFieldMergeList.get(positionId != null ? positionId.intValue() : 0))
                            .setAnswer(latitude + ";" + longitude + ";" + address);
                }
                // The list is saved even when it is empty and nothing was set.
                this_.getPreferences().setOwnerDataKyc(this_.dataFieldMergeList);
                BaseAdapter fieldAdapter = this_.fieldAdapter;
                if (fieldAdapter != null) {
                    fieldAdapter.notifyDataSetChanged();
                }
                KycFormPresenter presenter = this_.getPresenter();
                if (presenter != null) {
                    presenter.validateMandatoryAnswers(this_.dataFieldMergeList);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                }
            } catch (Exception e) {
                // An out-of-range positionId throws inside the try. It is passed to ErrorReporter
                // here, and the save and refresh steps are skipped.
                ErrorReporter.getInstance().recordException(e);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
            }
        }
    }
}
