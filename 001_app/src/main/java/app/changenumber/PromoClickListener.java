/*
 * Dispatches a click by the kind code given at construction. Kind 0 opens a date picker for the
 * security-question activity. Kind 1 logs an event and opens the order-status info screen from
 * home. Kind 2 confirms a showcase. Every other kind applies the selected promo or coupon on the
 * available-promo screen. Each kind casts the target to the type it expects.
 */
package app.changenumber;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.teltatix.app.auth.changenumber.securityquestion.SecurityQuestionActivity;
import com.teltatix.app.home.HomeActivity;
import com.teltatix.app.home.cart.v3.order_status.OrderStatusInfoActivity;
import com.teltatix.app.stilib.data.model.request.ApplyVoucherRequest;
import com.teltatix.app.stilib.ui.activity.transaction.availablepromo.AvailablePromoActivity;

import app.showcase.ShowcaseView;

import app.voucher.ApplyVoucherPresenter;

import java.util.Calendar;

public final class PromoClickListener implements View.OnClickListener {

    public final int kind;
    public final KeyEvent.Callback target;

    public PromoClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SecurityQuestionActivity activity = (SecurityQuestionActivity) target;
                Calendar calendar = Calendar.getInstance();
                // MONTH is zero-based, as the picker expects, so the picker opens on today.
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The same calendar is handed to BirthDateListener, which overwrites it with the
                // picked date, so each click starts from a fresh instance set to today.
                DatePickerDialog dialog = new DatePickerDialog(activity, new BirthDateListener(calendar, activity), year, month, day);
                dialog.show();
            } break;
            case 1: {
                HomeActivity home = (HomeActivity) target;
                // The event is tracked before the info screen is started.
                home.trackEvent3("Clicked icon 'i'", "");
                Intent intent = new Intent(home, OrderStatusInfoActivity.class);
                home.startActivity(intent);
            } break;
            case 2: {
                ShowcaseView showcase = (ShowcaseView) target;
                // Mirrors the dismiss path in NavigationClickListener, but calls the confirm
                // callback instead.
                showcase.getListener().onConfirm();
            } break;
            default: {
                // Every kind not matched above lands here, and the selected item then decides
                // between a promo request and a coupon request.
                AvailablePromoActivity activity = (AvailablePromoActivity) target;
                // No selection maps to -1 and sends nothing.
                AvailablePromoActivity.PromoOrCoupon selected = activity.getSelectedItem();
                int mapped;
                if (selected == null) {
                    mapped = -1;
                } else {
                    // PROMO maps to 1 and COUPON to 2; only these lead to a request.
                    mapped = selected.getType() == AvailablePromoActivity.PromoType.PROMO ? 1 : 2;
                }

                ApplyVoucherRequest request;
                if (mapped != 1) {
                    if (mapped == 2) {
                        AvailablePromoActivity.PromoOrCoupon current = activity.getSelectedItem();
                        // Result 2 sends the selected id as the coupon and tracks no event.
                        request = new ApplyVoucherRequest(activity.getTrxNumber(), null, current != null ? current.getId() : null);
                        ApplyVoucherPresenter presenter = activity.getPresenter();
                        if (presenter != null) {
                            presenter.applyVoucher(request);
                        }
                    }
                } else {
                    AvailablePromoActivity.PromoOrCoupon current = activity.getSelectedItem();
                    // Result 1 sends the selected id as the promo code.
                    request = new ApplyVoucherRequest(activity.getTrxNumber(), current != null ? current.getId() : null, null);
                    // Without a presenter the request is dropped, but this promo branch still
                    // tracks its click event afterwards.
                    ApplyVoucherPresenter presenter = activity.getPresenter();
                    if (presenter != null) {
                        presenter.applyVoucher(request);
                    }

                    AvailablePromoActivity.PromoOrCoupon tracked = activity.getSelectedItem();
                    // String.valueOf turns a null id into the text null in the tracked label.
                    activity.trackEvent("Click 'Hemat Pakai Promo'", String.valueOf(tracked != null ? tracked.getId() : null));
                }
            } break;
        }
    }
}
