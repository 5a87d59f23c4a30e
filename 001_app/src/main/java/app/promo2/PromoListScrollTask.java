/*
 * Loads the next page of promos when run as an RxJava Action against a PromoListActivity. It
 * advances the page counter, and only if more pages remain does it show the scroll progress bar
 * and ask the presenter for that page.
 */
package app.promo2;

import android.view.View;
import android.widget.LinearLayout;

import io.reactivex.functions.Action;

import com.teltatix.app.R;
import com.teltatix.app.home.dashboard.banner.list.PromoListActivity;

import kotlin.jvm.internal.Intrinsics;

// One class serves two callbacks: run() loads the next promo page, then() reads a finished task's value.
public final class PromoListScrollTask implements Action {
    public final Object activity;

    public PromoListScrollTask(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Object activity = this.activity;
        Intrinsics.checkNotNullParameter((PromoListActivity) activity, "this$0");
        ((PromoListActivity) activity).setPage(((PromoListActivity) activity).getPage() + 1);
        Integer totalPages = ((PromoListActivity) activity).getTotalPages();
        // A null total counts as -1, so nothing loads for page 0 or more. Page 2 with totalPages 5
        // becomes 3 and loads; page 4 becomes 5 and stops because 5 > 5 is false, though the
        // counter stays at 5.
        boolean hasMorePages = (totalPages != null ? totalPages.intValue() : -1) > ((PromoListActivity) activity).getPage();
        if (!hasMorePages) {
            return;
        }
        ((LinearLayout) ((PromoListActivity) activity).getCachedView(R.id.progress_bar_scroll)).setVisibility(View.VISIBLE);
        PromoListPresenter presenter = ((PromoListActivity) activity).getPresenter();
        if (presenter != null) {
            presenter.loadPromos(((PromoListActivity) activity).getPage());
        }
    }
}
