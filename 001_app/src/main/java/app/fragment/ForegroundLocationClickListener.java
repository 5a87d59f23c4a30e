package app.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatix.app.home.permissions.ForegroundLocationDialog;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogV2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared listener. Type 0 expects a ForegroundLocationDialog with a Boolean in data; any other
 * type expects a ListPickerDialogV2 with a RegularLimitFragment in data.
 */
public final class ForegroundLocationClickListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ BottomSheetDialogFragment fragment;
    public final /* synthetic */ Object data;

    /**
     * The argument order differs from the field order: the type comes last.
     */
    public ForegroundLocationClickListener(BottomSheetDialogFragment bottomSheetDialogFragment, Object obj, int i) {
        this.type = i;
        this.fragment = bottomSheetDialogFragment;
        this.data = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                ForegroundLocationDialog this$0 = (ForegroundLocationDialog) this.fragment;
                Boolean value = (Boolean) this.data;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                ForegroundLocationDialog.ForegroundLocationListener foregroundLocationListener = this$0.getListener();
                if (foregroundLocationListener != null) {
                    // The Boolean is passed on as is and may be null. Without a listener, the
                    // click only dismisses.
                    foregroundLocationListener.onAllowClicked(value);
                    return;
                }
                return;
            default:
                ListPickerDialogV2 listPickerDialogV2 = (ListPickerDialogV2) this.fragment;
                RegularLimitFragment this$02 = (RegularLimitFragment) this.data;
                Intrinsics.checkNotNullParameter(listPickerDialogV2, "$facilityPickerDialog");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FragmentManager childFragmentManager = this$02.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
                // The picker is shown through the fragment's child manager, under an empty tag.
                listPickerDialogV2.show(childFragmentManager, "");
                return;
        }
    }
}
