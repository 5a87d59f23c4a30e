/*
 * Routes a click to one of four behaviours by action code: 0 starts registration, 1 opens the
 * purchased-items screen, 2 finishes the KYC activity, and any other code cancels a date picker.
 * Each branch casts activity to its own type, so a mismatched pair throws ClassCastException on
 * click.
 */
package app.ui.listeners3;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.auth.register.user.RegisterUserActivity;
import com.teltatix.app.home.merchant_sales.ordering.purchased_items.MerchantPurchasedItemsActivity;
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;
import com.teltatix.app.stilib.ui.activity.kyc.minimum.OnBoardTwoStepKycActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.clicklisteners.Helpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Composite click listeners
 */
public final class CompositeClickListener implements View.OnClickListener {
    /**
     * Values above 2 or below 0 all reach the date-picker branch.
     */
    public final int action;
    public final Object activity;

    /**
     * Same argument order as ActionClickListener, while NavigationClickListener takes the activity
     * first.
     */
    public CompositeClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                RegisterUserActivity registerUserActivity = (RegisterUserActivity) activity;
                Intrinsics.checkNotNullParameter(registerUserActivity, "this$0");
                PasswordMatchCallback passwordMatchCallback = new PasswordMatchCallback(registerUserActivity);
                // Registration continues via PasswordMatchCallback, given to the messaging-token
                // fetch as its callback.
                Helpers.fetchMessagingToken(new RegisterOptionBinding(registerUserActivity), passwordMatchCallback);
                break;
            }
            case 1: {
                SalesRecordActivity salesRecordActivity = (SalesRecordActivity) activity;
                Intrinsics.checkNotNullParameter(salesRecordActivity, "this$0");
                // No extras are passed to the purchased-items screen.
                salesRecordActivity.startActivity(new Intent(salesRecordActivity, MerchantPurchasedItemsActivity.class));
                break;
            }
            case 2: {
                OnBoardTwoStepKycActivity onBoardTwoStepKycActivity = (OnBoardTwoStepKycActivity) activity;
                Intrinsics.checkNotNullParameter(onBoardTwoStepKycActivity, "this$0");
                onBoardTwoStepKycActivity.finish();
                break;
            }
            default: {
                DatePickerDialog datePickerDialog = (DatePickerDialog) activity;
                // The dialog is cancelled without notifying its date listener, unlike the confirm
                // branch of ActionClickListener.
                datePickerDialog.tryVibrate();
                // The dialog may be null, so it is checked before cancel.
                if (datePickerDialog.getDialog() != null) {
                    datePickerDialog.getDialog().cancel();
                }
                break;
            }
        }
    }
}
