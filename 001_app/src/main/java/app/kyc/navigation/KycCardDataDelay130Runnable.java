/*
 * Scrolls the KycCardData form's NestedScrollView to its bottom. KycCardDataCheckedChangeListener
 * posts it 200 ms after the address fields are shown, using the binding it captured.
 */
package app.kyc.navigation;

import app.binding.KycCardDataFragmentBinding;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;

public final class KycCardDataDelay130Runnable implements Runnable {
    public final KycCardDataFragmentBinding binding;

    public KycCardDataDelay130Runnable(KycCardDataFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        KycCardDataFragmentBinding kycCardDataFragmentBinding = this.binding;
        // 130 is View.FOCUS_DOWN
        kycCardDataFragmentBinding.nestedScrollView.fullScroll(130);
    }
}
