/*
 * Click handler for a confirmation popup's positive button that runs the paired action with the
 * dialog and its binding, then closes the dialog.
 */
package app.textwatch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding2.PopupConfirmationBinding;

import kotlin.Pair;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PositiveActionDialogClickListener implements View.OnClickListener {
    public final Pair<String, Function2<AlertDialog, PopupConfirmationBinding, Unit>> positiveAction;
    public final AlertDialog dialog;
    public final PopupConfirmationBinding binding;

    public PositiveActionDialogClickListener(AlertDialog alertDialog, PopupConfirmationBinding binding, Pair<String, Function2<AlertDialog, PopupConfirmationBinding, Unit>> positiveAction) {
        this.positiveAction = positiveAction;
        this.dialog = alertDialog;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        Pair<String, Function2<AlertDialog, PopupConfirmationBinding, Unit>> positiveAction = this.positiveAction;
        AlertDialog dialog = this.dialog;
        PopupConfirmationBinding binding = this.binding;
        // The pair is required: a null pair fails this check, and a null function inside it throws
        // a NullPointerException when invoked.
        Intrinsics.checkNotNullParameter(positiveAction, "$positiveAction");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(binding, "$view");
        positiveAction.getSecond().invoke(dialog, binding);
        // Dismissal follows the callback, so the callback runs while the dialog is still showing;
        // if the callback throws, the dialog stays open.
        dialog.dismiss();
    }
}
