package app.cart.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;
import com.teltatix.app.home.order_detail.OrderDetailsActivity;
import com.skydoves.balloon.Balloon;

import app.orderdetail.BalloonOrDialogClickListener;
import app.tooltip.ShowBalloonRunnable;
import app.ui.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for two screens. A kind of 0 needs a FinalCartActivity and any other kind needs an
 * OrderDetailsActivity; a mismatched activity throws ClassCastException in onClick.
 */
public final class CheckoutClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public CheckoutClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                FinalCartActivity finalCartActivity = (FinalCartActivity) this.activity;
                int resultCode = FinalCartActivity.defaultResultCode;
                Intrinsics.checkNotNullParameter(finalCartActivity, "this$0");
                finalCartActivity.trackEvent("Clicked on Bayar", "");
                // With pendingRefresh set, payment is not opened from this click; a stock
                // eligibility check runs for the current order id instead. Without it, the payment
                // method screen opens directly.
                if (finalCartActivity.pendingRefresh) {
                    FinalCartViewModel viewModel = finalCartActivity.viewModel;
                    if (viewModel != null) {
                        int orderId = finalCartActivity.getOrderId();
                        viewModel.stockEligibleLiveData.k(Boolean.TRUE);
                        // A new result holder is made on each click, so one click's observer never
                        // sees another click's result.
                        androidx.lifecycle.c0_2 stockResult = new androidx.lifecycle.c0_2<>();
                        viewModel.executeRoutine(false, new OrderErrorHandler(viewModel, stockResult), new ClearStockFlagAction(viewModel), new CheckStockEligibilityContinuation(viewModel, orderId, stockResult, null));
                        // finalCartActivity is the lifecycle owner, so results stop arriving once
                        // that activity is destroyed.
                        stockResult.observe(finalCartActivity, new FinalCartActivity.LiveDataObserver(new ErrorSnackbarHandler(finalCartActivity)));
                    } else {
                        // A null viewModel throws rather than skipping the stock check and going
                        // on to payment.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    finalCartActivity.openPaymentMethod();
                }
                return;
            default:
                OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) this.activity;
                int initMarker = OrderDetailsActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(orderDetailsActivity, "this$0");
                Balloon.Builder builder = new Balloon.Builder(orderDetailsActivity);
                builder.x = R.layout.layout_tooltip_estimated_price;
                builder.b(10);
                builder.j = 0.95f;
                builder.m = 1;
                Context context = builder.N;
                builder.f = AppUtils.dpToPxInt(context, 10);
                builder.d = AppUtils.dpToPxInt(context, 10);
                builder.e = AppUtils.dpToPxInt(context, 10);
                builder.p = AppUtils.dpToPx(0.0f, context);
                builder.k = 2;
                builder.c(5);
                builder.B = builder.B;
                builder.a();
                Balloon balloon = builder.a();
                // The balloon card is read after build so the button inside the custom tooltip
                // layout can be wired.
                View balloonCard = balloon.binding.balloonCard;
                Intrinsics.checkNotNullExpressionValue(balloonCard, "binding.balloonCard");
                TextView textView = (TextView) balloonCard.findViewById(R.id.tv_understand);
                textView.setOnClickListener(new BalloonOrDialogClickListener(0, balloon));
                AppCompatTextView appCompatTextView = (AppCompatTextView) orderDetailsActivity.findCachedView(R.id.tv_total_estimated_heading);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tv_total_estimated_heading");
                // Posted to the anchor's queue instead of shown at once, so it runs after the
                // anchor is attached and the current layout pass is done.
                appCompatTextView.post(new ShowBalloonRunnable(balloon, appCompatTextView, balloon, appCompatTextView));
                return;
        }
    }
}
