/*
 * Serves two screens by action code. Code 0 shows the estimated-price tooltip under the cart
 * screen's total heading, and any other value expands the shopping details section on the order
 * details screen. The host is cast in each branch, so it must be a FinalCartActivity for code 0
 * and an OrderDetailsActivity otherwise. The tooltip uses the same balloon settings as
 * CheckoutClickListener's, but a different anchor view and button listener.
 */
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
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import kotlin.jvm.internal.Intrinsics;

public final class TooltipClickListener implements android.view.View.OnClickListener {
    /**
     * 0 selects the cart tooltip; every other value selects the order details expand.
     */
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
                Intrinsics.checkNotNullParameter(finalCartActivity, "this$0");
                // Every click builds a new balloon; nothing here keeps or reuses an earlier one.
                Balloon.Builder builder = new Balloon.Builder(finalCartActivity);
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
                // Binding to the activity's lifecycle lets the library dismiss the balloon when
                // the activity is destroyed.
                builder.setLifecycleOwner(finalCartActivity);
                Balloon balloon = builder.build();
                View balloonCard = balloon.getContentView();
                Intrinsics.checkNotNullExpressionValue(balloonCard, "binding.balloonCard");
                TextView textView = (TextView) balloonCard.findViewById(R.id.tv_understand);
                // The tooltip's tv_understand view closes it, because DismissOrReturnClickListener
                // with action 0 calls dismiss on this same balloon.
                textView.setOnClickListener(new DismissOrReturnClickListener(0, balloon));
                AppCompatTextView appCompatTextView = (AppCompatTextView) finalCartActivity.findViewById(R.id.tv_total_estimated_price_heading);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tv_total_estimated_price_heading");
                // Anchored directly below the heading with zero x and y offsets.
                balloon.showAlignBottom(appCompatTextView, 0, 0);
                return;
            default:
                OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) host;
                Intrinsics.checkNotNullParameter(orderDetailsActivity, "this$0");
                // Repeated clicks reapply the same three visibility states and change nothing
                // further.
                ConstraintLayout shoppingSection = (ConstraintLayout) orderDetailsActivity.findViewById(R.id.cl_shopping_section);
                Intrinsics.checkNotNullExpressionValue(shoppingSection, "cl_shopping_section");
                // Expanding shows the section, hides the down arrow and shows the up arrow. Any
                // collapse code must reverse all three or the arrows will contradict the section.
                shoppingSection.setVisibility(View.VISIBLE);
                AppCompatImageView downArrow = (AppCompatImageView) orderDetailsActivity.findViewById(R.id.iv_shopping_details_down_arrow);
                Intrinsics.checkNotNullExpressionValue(downArrow, "iv_shopping_details_down_arrow");
                // GONE rather than INVISIBLE, so the down arrow also stops taking up layout space.
                downArrow.setVisibility(View.GONE);
                AppCompatImageView upArrow = (AppCompatImageView) orderDetailsActivity.findViewById(R.id.iv_shopping_details_top_arrow);
                Intrinsics.checkNotNullExpressionValue(upArrow, "iv_shopping_details_top_arrow");
                upArrow.setVisibility(View.VISIBLE);
                return;
        }
    }
}
