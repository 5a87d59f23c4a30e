/*
 * Global-layout callback that forces the foreground location dialog's bottom sheet fully open. On
 * each layout pass it looks up the sheet view inside the dialog's window. If that view is found,
 * it expands the sheet's behavior and sets the peek height to the full display height.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;

import com.teltatix.app.R;
import com.teltatix.app.home.permissions.ForegroundLocationDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundLocationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final /* synthetic */ ForegroundLocationDialog dialog;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ForegroundLocationDialog locationDialog = this.dialog;
        Intrinsics.checkNotNullParameter(locationDialog, "this$0");
        Dialog dialog = locationDialog.getDialog();
        // Stays null when the fragment has no Dialog yet or the sheet view is absent, and then
        // nothing is changed.
        View view = null;
        if (dialog != null) {
            view = dialog.findViewById(R.id.design_bottom_sheet);
        }
        if (view != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(it)");
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // A peek height equal to the screen height, e.g. 2400 pixels on a 2400-pixel-tall
            // display, makes the collapsed position as tall as the screen.
            behavior.setPeekHeight(locationDialog.getResources().getDisplayMetrics().heightPixels);
        }
    }

    public /* synthetic */ ForegroundLocationLayoutListener(ForegroundLocationDialog foregroundLocationDialog) {
        this.dialog = foregroundLocationDialog;
    }
}
