/*
 * Scrolls the KycCardData form's NestedScrollView to its top. KycCardDataCheckedChangeListener
 * posts it 200 ms after hiding the address fields, through the binding it captured.
 */
package app.kyc.navigation;

import app.binding.KycCardDataFragmentBinding;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;

public final class KycCardDataDelay33Runnable implements Runnable {
    public final KycCardDataFragmentBinding binding;

    public KycCardDataDelay33Runnable(KycCardDataFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        KycCardDataFragmentBinding kycCardDataFragmentBinding = this.binding;
        // 33 is View.FOCUS_UP
        kycCardDataFragmentBinding.nestedScrollView.fullScroll(33);
    }
}
