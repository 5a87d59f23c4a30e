package app.kyc.di;

import android.content.Intent;
import android.widget.BaseAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.teltatix.app.stilib.data.model.response.FieldKyc;
import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity;

import ix.m_2;

/**
 * Writes the picked location into one KYC field, saves the list and refreshes the adapter and
 * presenter.
 */
public final class LocationPickerResultCallback implements ActivityResultCallback {
    public final KycBridaBexActivity activity;

    public LocationPickerResultCallback(KycBridaBexActivity this_) {
        this.activity = this_;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        KycBridaBexActivity this_ = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int i = KycBridaBexActivity.REQUEST_CODE_LOCATION;
        m_2.g(this_, "this$0");
        // Any value other than -1 ends here and leaves the fields untouched.
        if (result.w != -1) {
            return;
        }
        Intent intent = result.x;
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
                KycPresenter presenter = this_.presenter;
                if (presenter != null) {
                    presenter.updateFields(this_.dataFieldMergeList);
                    vw.l_2 unit = vw.l_2.a;
                }
            } catch (Exception e) {
                // An out-of-range positionId throws inside the try. It is passed to ms.i_2.a().c()
                // here, and the save and refresh steps are skipped.
                ms.i_2.a().c(e);
                vw.l_2 unit2 = vw.l_2.a;
            }
        }
    }
}
