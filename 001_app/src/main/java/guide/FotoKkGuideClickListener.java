/*
 * On a click in FotoKkGuideFragment, starts VerificationPhotoMerchantResultActivity for a result
 * under request code 13 and then finishes the activity hosting the fragment.
 */
package guide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.kyc_v2.guide.FotoKkGuideFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

/**
 * Opens the merchant photo result screen and closes the guide's activity.
 */
public final class FotoKkGuideClickListener implements View.OnClickListener {
  public final FotoKkGuideFragment fragment;

  @Override
  public final void onClick(View view) {
    Fragment host = fragment;
    FragmentActivity activity = host.getActivity();
    // When the fragment has no activity, null is passed in place of an intent.
    host.startActivityForResult(activity != null
        ? new Intent(activity, VerificationPhotoMerchantResultActivity.class)
        : null, 13);
    // The activity is fetched again after the start call and finished only if it is still present.
    Activity hostActivity = host.getActivity();
    if (hostActivity != null) {
      hostActivity.finish();
    }
  }

  public FotoKkGuideClickListener(FotoKkGuideFragment fragment) {
    this.fragment = fragment;
  }
}
