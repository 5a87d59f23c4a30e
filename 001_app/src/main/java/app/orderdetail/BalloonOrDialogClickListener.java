/*
 * Click listener serving two targets. The type code given at construction decides whether a click
 * dismisses a Balloon popup or runs a dialog's negative action.
 */
package app.orderdetail;

import android.view.View;

import com.teltatix.app.stilib.ui.dialog.transction.valtevan.DialogWithImage;
import com.skydoves.balloon.Balloon;

/**
 * Lambda.
 */
public final class BalloonOrDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public BalloonOrDialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        // Type 0 expects a Balloon target, and any other value casts the target to
        // DialogWithImage, so a mismatched pair throws ClassCastException on click.
        switch (this.type) {
            case 0:
                Balloon balloon = (Balloon) target;
                balloon.dismiss();
                break;
            default:
                ((DialogWithImage) target).handleNegative();
                break;
        }
    }
}
