package app.cart.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;
import com.teltatix.app.home.order_detail.OrderDetailsActivity;
import com.skydoves.balloon.Balloon;

import app.tooltip.ShowBalloonRunnable;
import app.ui.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * action 0 needs a FinalCartActivity and shows the estimated-price tooltip. Any other value needs
 * an OrderDetailsActivity and expands the shopping section. A mismatched host throws
 * ClassCastException.
 */
public final class TooltipClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final AppCompatActivity host;

    public TooltipClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        AppCompatActivity host = this.host;
        switch (action) {
            case 0:
                FinalCartActivity finalCartActivity = (FinalCartActivity) host;
                int resultCode = FinalCartActivity.defaultResultCode;
                Intrinsics.checkNotNullParameter(finalCartActivity, "this$0");
                Balloon.Builder builder = new Balloon.Builder(finalCartActivity);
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
                View balloonCard = balloon.binding.balloonCard;
                Intrinsics.checkNotNullExpressionValue(balloonCard, "binding.balloonCard");
                TextView textView = (TextView) balloonCard.findViewById(R.id.tv_understand);
                // This is action 0 of DismissOrReturnClickListener, which calls i() on this same
                // balloon.
                textView.setOnClickListener(new DismissOrReturnClickListener(0, balloon));
                AppCompatTextView appCompatTextView = (AppCompatTextView) finalCartActivity.findViewCached(R.id.tv_total_estimated_price_heading);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tv_total_estimated_price_heading");
                // Posted so the balloon is shown only after the anchor is attached and the current
                // layout pass is done.
                appCompatTextView.post(new ShowBalloonRunnable(balloon, appCompatTextView, balloon, appCompatTextView));
                return;
            default:
                OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) host;
                int initMarker = OrderDetailsActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(orderDetailsActivity, "this$0");
                ConstraintLayout constraintLayout = (ConstraintLayout) orderDetailsActivity.findCachedView(R.id.cl_shopping_section);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "cl_shopping_section");
                // 0 is View.VISIBLE and 8 is View.GONE. Expanding shows the section, hides the
                // down arrow and shows the up arrow. Any collapse code must reverse all three or
                // the arrows will contradict the section.
                constraintLayout.setVisibility(0);
                AppCompatImageView appCompatImageView = (AppCompatImageView) orderDetailsActivity.findCachedView(R.id.iv_shopping_details_down_arrow);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "iv_shopping_details_down_arrow");
                appCompatImageView.setVisibility(8);
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) orderDetailsActivity.findCachedView(R.id.iv_shopping_details_top_arrow);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "iv_shopping_details_top_arrow");
                appCompatImageView2.setVisibility(0);
                return;
        }
    }
}
