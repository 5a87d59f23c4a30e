/*
 * Smoothly scrolls the cart screen's NestedScrollView down to the bottom edge of the out-of-stock
 * RecyclerView. MultiActionClickListener posts it to the scroll view, so it runs after the click
 * handler returns.
 */
package app.cart.listeners;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToOutOfStockRunnable implements Runnable {
    public final FinalCartActivity activity;

    public ScrollToOutOfStockRunnable(FinalCartActivity finalCartActivity) {
        this.activity = finalCartActivity;
    }

    @Override
    public void run() {
        FinalCartActivity finalCartActivity = this.activity;
        Intrinsics.checkNotNullParameter(finalCartActivity, "this$0");
        NestedScrollView nestedScrollView = (NestedScrollView) finalCartActivity.findViewById(R.id.nestedScrollView);
        // The bottom is read when the runnable runs. A list that has not yet been laid out reports
        // 0, which scrolls to the top.
        int bottom = ((RecyclerView) finalCartActivity.findViewById(R.id.outOfStockRecyclerView)).getBottom();
        nestedScrollView.smoothScrollTo(0, bottom);
    }
}
