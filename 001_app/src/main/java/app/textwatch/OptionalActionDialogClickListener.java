/*
 * Click handler for a confirmation popup's optional button: it closes the dialog, then runs the
 * action paired with the button's label, if there is one.
 */
package app.textwatch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding2.PopupConfirmationBinding;

import kotlin.Pair;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OptionalActionDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Pair<String, Function2<AlertDialog, PopupConfirmationBinding, Unit>> action;
    public final PopupConfirmationBinding binding;

    public OptionalActionDialogClickListener(AlertDialog alertDialog, PopupConfirmationBinding binding, Pair<String, Function2<AlertDialog, PopupConfirmationBinding, Unit>> action) {
        this.dialog = alertDialog;
        this.action = action;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        Pair<String, Function2<AlertDialog, PopupConfirmationBinding, Unit>> action = this.action;
        PopupConfirmationBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(binding, "$view");
        // Unlike the positive button, dismissal comes before the callback, so the callback
        // receives a dialog that is already closed.
        dialog.dismiss();
        // A null pair and a null function both mean no action, and the click then only closes the
        // dialog.
        if (action != null) {
            Function2<AlertDialog, PopupConfirmationBinding, Unit> callback = action.getSecond();
            if (callback != null) {
                callback.invoke(dialog, binding);
            }
        }
    }
}
