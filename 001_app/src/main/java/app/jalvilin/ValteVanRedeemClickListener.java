/*
 * Handles a tap on a coupon offer by comparing the activity's balance with the offer's point
 * value. If the balance is high enough, it shows a purchase confirmation dialog whose listener
 * carries this coupon's code and name. Otherwise it shows a single-button warning dialog. Both
 * dialogs get their text from string resources and are added to the activity's fragment manager by
 * tag. A tracking event is sent on either path.
 */
package app.jalvilin;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.activity.transaction.valtevan.JalviLinActivity;
import com.teltatix.app.stilib.ui.dialog.transction.valtevan.DialogWithImage;
import com.teltatix.app.stilib.ui.dialog.transction.valtevan.WarningDialogWithSingleButton;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public final class ValteVanRedeemClickListener implements View.OnClickListener {
    public final JalviLinActivity activity;
    public final String code;
    public final String name;

    public ValteVanRedeemClickListener(JalviLinActivity activity, String code, String name) {
        this.activity = activity;
        this.code = code;
        this.name = name;
    }

    @Override
    public final void onClick(View v) {
        // Null balance and null point value both count as 0. For example, a balance of 120 with
        // pointValue "100" gives 120 >= 100 and opens the purchase dialog, while a balance of 80
        // opens the warning. If both are null, 0 >= 0 also opens the purchase dialog. A
        // non-numeric pointValue makes parseInt throw NumberFormatException.
        if ((activity.valteVanBalance != null ? activity.valteVanBalance : 0) >= (activity.pointValue != null ? Integer.parseInt(activity.pointValue) : 0)) {
            String title = activity.getString(R.string.text_wording_buy_coupons);
            String messageFormat = activity.getString(R.string.text_message_buy_coupons);
            // Arrays.copyOf of a one-element array yields that same single argument, the point
            // value as text, for the message format's placeholder. A null pointValue is formatted
            // as "null".
            String message = String.format(messageFormat, Arrays.copyOf(new Object[]{String.valueOf(activity.pointValue)}, 1));
            String cancelText = activity.getString(R.string.text_cancel);
            String buyText = activity.getString(R.string.text_buy_coupon_button);
            // The listener goes through a static field on DialogWithImage, so each click replaces
            // the one set by the previous click.
            DialogWithImage.listener = new BuyCouponDialogListener(activity, code, name);
            // No image is written, so the dialog receives an empty byte array.
            byte[] byteArray = new ByteArrayOutputStream().toByteArray();
            Fragment fragment = new DialogWithImage();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("wording", message);
            bundle.putByteArray("image", byteArray);
            bundle.putInt("reqCode", 0);
            bundle.putString("buttonTitleNegative", cancelText);
            bundle.putString("buttonTitlePositive", buyText);
            fragment.setArguments(bundle);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // The transaction is committed with the tag "ListPickerDialog" under container id 0.
            // commit schedules the add rather than running it immediately.
            supportFragmentManager.beginTransaction().add(0, fragment, "ListPickerDialog").commit();
        } else {
            String title = activity.getString(R.string.text_title_failed_reedem_awan_point);
            String wording = activity.getString(R.string.text_failed_reedem_awan_point);

            String buttonText = activity.getString(R.string.ok);

            Fragment dialog = new WarningDialogWithSingleButton();
            Bundle arguments = new Bundle();
            arguments.putString("title", title);
            arguments.putString("wording", wording);
            arguments.putInt("reqCode", 0);
            arguments.putString("buttonTitle", buttonText);
            dialog.setArguments(arguments);

            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            supportFragmentManager.beginTransaction().add(0, dialog, "WarningDialog").commit();
        }

        // Runs after either branch, so every tap is tracked whether the purchase dialog or the
        // warning was queued.
        activity.trackPointEvent("Viewed Confirmation Exchange AwanPoin", "awanpoindetail");
    }
}
