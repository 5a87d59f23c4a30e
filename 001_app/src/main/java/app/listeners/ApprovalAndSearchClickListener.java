/*
 * Handles one click by picking one of four handlers from the action index given to the
 * constructor. Each case casts the stored target to the type it needs. Action 0 ends the task of
 * the approval-wait dialog's host activity. Action 1 passes the clicked view to a Kotlin callback.
 * Action 2 resets the merchant cart search and reloads recent items. Any other value dismisses a
 * benefits bottom sheet. If the index and the target type don't match, the code throws
 * ClassCastException when the click happens, not when the listener is built.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.dialog.openapp.DialogWaitingForApproval;
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity;
import com.teltatix.app.stilib.ui.dialog.kyc.BridaBexBenefitsDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.cart.ordering.MerchantAddToCartViewModel;

import kotlin.jvm.functions.Function1;

// Shared click listener; the action index selects which screen's handler runs.
public final class ApprovalAndSearchClickListener implements View.OnClickListener {
    /**
     * Set once at construction. Any value other than 0, 1 or 2 goes to the default case.
     */
    public final int action;
    /**
     * Stored as Object and cast again on every click, so the type it must have depends on action.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Fragment fragment = (DialogWaitingForApproval) target;
                // finishAndRemoveTask closes the host activity and removes its task from the
                // recent-tasks list, so more than the dialog goes away.
                fragment.requireActivity().finishAndRemoveTask();
                break;
            }
            case 1: {
                Function1 callback = (Function1) target;
                // Function1 is used as a raw type, so the view is passed unchecked and whatever
                // invoke returns is discarded.
                callback.invoke(v);
                break;
            }
            case 2: {
                MerchantAddToCartActivity activity = (MerchantAddToCartActivity) target;
                // Resets the search: the cancel button and SKU list are hidden (GONE) and
                // the query text is cleared.
                View cancelSearchView = (AppCompatTextView) activity.findCachedViewById(R.id.tv_cancel_search);
                cancelSearchView.setVisibility(View.GONE);
                ((AppCompatEditText) activity.findCachedViewById(R.id.et_order_item_sku_name)).setText(null);
                View skuListView = (RecyclerView) activity.findCachedViewById(R.id.rv_sku_order_item_list);
                skuListView.setVisibility(View.GONE);
                MerchantAddToCartViewModel viewModel = activity.viewModel;
                // The reload runs only after the cancel button, query text and SKU list have been
                // reset, and it goes through the activity's public viewModel field.
                viewModel.fetchRecentOrderItems();
                break;
            }
            default: {
                BottomSheetDialogFragment dialog = (BridaBexBenefitsDialog) target;
                dialog.dismiss();
                break;
            }
        }
    }

    public ApprovalAndSearchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
