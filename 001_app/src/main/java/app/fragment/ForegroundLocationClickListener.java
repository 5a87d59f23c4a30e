/*
 * One click handler shared by two bottom sheets, picked by the type code given at construction.
 * Type 0 treats the fragment as the foreground location dialog and data as a Boolean. Any other
 * type treats the fragment as a list picker dialog and data as the fragment that hosts it; the
 * picker is then shown through that host's child fragment manager.
 */
package app.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatix.app.home.permissions.ForegroundLocationDialog;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogV2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundLocationClickListener implements View.OnClickListener {
    /**
     * 0 selects the location dialog path and every other value the picker path; the fragment and
     * data arguments must match the chosen type, or the casts in onClick throw ClassCastException.
     */
    public final /* synthetic */ int type;
    public final /* synthetic */ BottomSheetDialogFragment fragment;
    public final /* synthetic */ Object data;

    public ForegroundLocationClickListener(BottomSheetDialogFragment fragment, Object data, int type) {
        this.type = type;
        this.fragment = fragment;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ForegroundLocationDialog locationDialog = (ForegroundLocationDialog) this.fragment;
                Boolean value = (Boolean) this.data;
                // Kotlin null checks on the captured values; a null here throws instead of
                // skipping the click.
                Intrinsics.checkNotNullParameter(locationDialog, "this$0");
                // Dismissal comes first, so the listener callback runs after the dialog has
                // started closing.
                locationDialog.dismiss();
                ForegroundLocationDialog.ForegroundLocationListener foregroundLocationListener = locationDialog.getListener();
                if (foregroundLocationListener != null) {
                    // The Boolean is passed on as is and may be null. Without a listener, the
                    // click only dismisses.
                    foregroundLocationListener.onAllowClicked(value);
                    return;
                }
                return;
            default:
                ListPickerDialogV2 listPickerDialogV2 = (ListPickerDialogV2) this.fragment;
                RegularLimitFragment limitFragment = (RegularLimitFragment) this.data;
                Intrinsics.checkNotNullParameter(listPickerDialogV2, "$facilityPickerDialog");
                // Both captured values must be non-null before the picker is shown.
                Intrinsics.checkNotNullParameter(limitFragment, "this$0");
                FragmentManager childFragmentManager = limitFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
                // The picker is attached under the host fragment's child fragment manager with an
                // empty tag.
                listPickerDialogV2.show(childFragmentManager, "");
                return;
        }
    }
}
