package app.kyc2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycBridaBexDataActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the Awan Tempo data activity once, as soon as its context is available.
 */
public final class KycBridaBexDataActivityInjector implements OnContextAvailableListener {
  public final KycBridaBexHiltBase activity;

  public KycBridaBexDataActivityInjector(KycBridaBexHiltBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    KycBridaBexHiltBase kycBridaBexDataActivity = activity;
    // The flag is set before injecting, so injection runs at most once per instance. The cast
    // assumes this base is a KycBridaBexDataActivity; any other subclass fails at runtime.
    if (!kycBridaBexDataActivity.injected) {
      kycBridaBexDataActivity.injected = true;
      ((KycBridaBexDataActivityEntryPoint) kycBridaBexDataActivity.generatedComponent()).inject(
          (KycBridaBexDataActivity) UnsafeCasts.unsafeCast(kycBridaBexDataActivity));
    }
  }
}
