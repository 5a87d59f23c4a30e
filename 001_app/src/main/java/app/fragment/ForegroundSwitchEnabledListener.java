/*
 * Checked-change listener that ties the allow button of the user-data permission pop-up to a
 * switch. The button is enabled exactly while the switch is checked.
 */
package app.fragment;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import app.binding2.PopupUserDataPermissionBinding;

public final class ForegroundSwitchEnabledListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ PopupUserDataPermissionBinding binding;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PopupUserDataPermissionBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Unchecking disables the button again, so the button follows every change, not only the
        // first one.
        binding.allowButton.setEnabled(isChecked);
    }

    public /* synthetic */ ForegroundSwitchEnabledListener(PopupUserDataPermissionBinding popupUserDataPermissionBinding) {
        this.binding = popupUserDataPermissionBinding;
    }
}
