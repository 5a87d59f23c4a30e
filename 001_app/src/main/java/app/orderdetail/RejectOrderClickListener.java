/*
 * Click handler for rejecting an order. It records an analytics event, then shows the activity's
 * cancel confirmation with a TenorCancellationLauncher built from the activity and the order
 * response.
 */
package app.orderdetail;

import android.view.View;

import com.teltatix.app.home.order_detail.OrderDetailsActivity;
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse;

/**
 * Lambda.
 */
public final class RejectOrderClickListener implements View.OnClickListener {
    /**
     * Both fields are captured at construction, so a click acts on the response held when the
     * listener was created.
     */
    public final OrderDetailsActivity activity;
    public final OrderDetailsByIdResponse response;

    public RejectOrderClickListener(OrderDetailsActivity orderDetailsActivity, OrderDetailsByIdResponse orderDetailsByIdResponse) {
        this.activity = orderDetailsActivity;
        this.response = orderDetailsByIdResponse;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailsActivity activity = this.activity;
        OrderDetailsByIdResponse response = this.response;
        activity.trackEvent("Clicked Tolak and Batalkan on confirmation order AwanToko", "OrderDetailsActivity");
        activity.showCancelConfirmation(new TenorCancellationLauncher(activity, response));
    }
}
