/*
 * Click handler for the selfie photo button in BridaBexActivity. It logs an analytics event,
 * records in the activity's preferences which photo field is being captured, then opens the
 * capture deep link if the camera permission is held, or requests the permission otherwise.
 */
package app.kyc.origination;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import analytics.AnalyticsProvider;
import app.base.BaseActivity;
import app.image.Navigator;
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity;

public final class SelfiePhotoClickListener implements View.OnClickListener {
    public final BridaBexActivity activity;

    public SelfiePhotoClickListener(BridaBexActivity bridaBexActivity) {
        this.activity = bridaBexActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BridaBexActivity activity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putString("checkout_step", "button_foto_selfie");
        AnalyticsProvider.getInstance().logEvent(bundle, "value");
        // The field name and type are stored before the permission check, so they are already set
        // even when only the permission request runs.
        activity.getPreferences().setFieldName("selfieKtpPhoto");
        activity.getPreferences().setTypePhoto("2");
        if (activity.hasCameraPermission()) {
            activity.startActivity(Navigator.Companion.getIntents().viewUrlIntent("app.example://belriTo/selfieKtpPhoto"));
        } else {
            activity.requestCameraPermission();
        }
    }
}
