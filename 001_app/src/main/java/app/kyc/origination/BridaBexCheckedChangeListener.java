/*
 * Checked-change listener that asks BridaBexActivity to recompute its submit button state whenever
 * a compound button toggles; the new checked value itself is not passed on.
 */
package app.kyc.origination;

import android.widget.CompoundButton;

import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity;

public final class BridaBexCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BridaBexActivity activity;

    public BridaBexCheckedChangeListener(BridaBexActivity bridaBexActivity) {
        this.activity = bridaBexActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.updateSubmitButtonState();
    }
}
