package app.textwatch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding2.PopupConfirmationBinding;

import h.q;

import hx.p_2;

import ix.m_2;

import vw.f_2;

/**
 * Unlike the optional variant, the action is required: a null action fails the check below. Its
 * callback runs before dismissal.
 */
public final class PositiveActionDialogClickListener implements View.OnClickListener {
    public final f_2 positiveAction;
    public final AlertDialog dialog;
    public final PopupConfirmationBinding binding;

    public PositiveActionDialogClickListener(AlertDialog alertDialog, PopupConfirmationBinding binding, f_2 popupBody1) {
        this.positiveAction = popupBody1;
        this.dialog = alertDialog;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        f_2 popupBody1 = this.positiveAction;
        q dialog = this.dialog;
        PopupConfirmationBinding binding = this.binding;
        m_2.g(popupBody1, "$positiveAction");
        m_2.g(dialog, "$dialog");
        m_2.g(binding, "$view");
        ((p_2) popupBody1.x).x0(dialog, binding);
        // Dismissal follows the callback, so a callback that throws leaves the dialog open.
        dialog.dismiss();
    }
}
