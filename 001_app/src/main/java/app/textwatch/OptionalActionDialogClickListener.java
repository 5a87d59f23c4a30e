package app.textwatch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding2.PopupConfirmationBinding;

import h.q;

import hx.p_2;

import ix.m_2;

import vw.f_2;

/**
 * Dismisses the dialog first, then runs the optional action. A null action or a null callback is
 * skipped without error.
 */
public final class OptionalActionDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final f_2 action;
    public final PopupConfirmationBinding binding;

    public OptionalActionDialogClickListener(AlertDialog alertDialog, PopupConfirmationBinding binding, f_2 popupBody1) {
        this.dialog = alertDialog;
        this.action = popupBody1;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        q dialog = this.dialog;
        f_2 popupBody1 = this.action;
        PopupConfirmationBinding binding = this.binding;
        m_2.g(dialog, "$dialog");
        m_2.g(binding, "$view");
        // Dismissal comes before the callback, so the callback receives a dialog that is already
        // dismissed.
        dialog.dismiss();
        if (popupBody1 != null) {
            p_2 callback = (p_2) popupBody1.x;
            if (callback != null) {
                callback.x0(dialog, binding);
            }
        }
    }
}
