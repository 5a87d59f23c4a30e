/*
 * One listener class serves two screens, and the kind passed to the constructor picks which. Kind
 * 0 runs the cart screen's pay button flow, and any other value shows an estimated-price tooltip
 * on the order details screen. Each branch casts the stored activity to the type it needs, so the
 * kind must match the activity passed in or the cast throws ClassCastException.
 */
package app.cart.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;
import com.teltatix.app.home.order_detail.OrderDetailsActivity;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import app.orderdetail.BalloonOrDialogClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutClickListener implements android.view.View.OnClickListener {
    /**
     * 0 selects the cart pay flow; every other value selects the order details tooltip.
     */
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
                Intrinsics.checkNotNullParameter(finalCartActivity, "this$0");
                finalCartActivity.trackEvent("Clicked on Bayar", "");
                // With a pending refresh, stock eligibility is checked again before payment;
                // without one, the payment method screen opens at once.
                if (finalCartActivity.getPendingRefresh()) {
                    FinalCartViewModel viewModel = finalCartActivity.viewModel;
                    if (viewModel != null) {
                        int orderId = finalCartActivity.getOrderId();
                        // The stock-eligible flag is set to true before the routine is launched.
                        viewModel.getStockEligibleLiveData().setValue(Boolean.TRUE);
                        // A fresh LiveData is made on each click to carry this check's outcome.
                        // The error handler and the eligibility check both receive it, and the
                        // observer below reacts to whatever they post.
                        androidx.lifecycle.MutableLiveData<Boolean> stockResult = new androidx.lifecycle.MutableLiveData<>();
                        viewModel.executeRoutine(false, new OrderErrorHandler(viewModel, stockResult), new ClearStockFlagAction(viewModel), continuation -> CheckStockEligibilityContinuationKt.checkStockEligibility(viewModel, orderId, stockResult, continuation));
                        // The observer is bound to the activity's lifecycle, so it stops receiving
                        // values once the activity is destroyed.
                        stockResult.observe(finalCartActivity, new ErrorSnackbarHandler(finalCartActivity)::invoke);
                    } else {
                        // This call always throws UninitializedPropertyAccessException naming
                        // viewModel, so the throw on the next line is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    finalCartActivity.openPaymentMethod();
                }
                return;
            default:
                OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) this.activity;
                Intrinsics.checkNotNullParameter(orderDetailsActivity, "this$0");
                // Builds a tooltip from layout_tooltip_estimated_price with a top arrow, a 0.95
                // width ratio, 10-unit padding on three sides, no elevation, a fade animation and
                // rounded corners.
                Balloon.Builder builder = new Balloon.Builder(orderDetailsActivity);
                builder.setLayout(R.layout.layout_tooltip_estimated_price);
                builder.setArrowSize(10);
                builder.setWidthRatio(0.95f);
                builder.setArrowOrientation(ArrowOrientation.TOP);
                builder.setPaddingLeft(10);
                builder.setPaddingTop(10);
                builder.setPaddingRight(10);
                builder.setElevation(0);
                builder.setBalloonAnimation(BalloonAnimation.FADE);
                builder.setCornerRadius(5f);
                // Binding the balloon to the activity lifecycle lets the library dismiss it when
                // the activity is destroyed.
                builder.setLifecycleOwner(orderDetailsActivity);
                Balloon balloon = builder.build();
                View balloonCard = balloon.getContentView();
                Intrinsics.checkNotNullExpressionValue(balloonCard, "binding.balloonCard");
                TextView textView = (TextView) balloonCard.findViewById(R.id.tv_understand);
                textView.setOnClickListener(new BalloonOrDialogClickListener(0, balloon));
                AppCompatTextView appCompatTextView = (AppCompatTextView) orderDetailsActivity.findViewById(R.id.tv_total_estimated_heading);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tv_total_estimated_heading");
                // Anchored below the total-estimated heading with zero x and y offsets.
                balloon.showAlignBottom(appCompatTextView, 0, 0);
                return;
        }
    }
}
