package app.ui.actions;

import android.view.View;

import app.base.BaseDialogActivity;
import app.binding2.DialogSkuCategoriesBinding;
import com.teltatix.app.home.cart.categories.SkuCategoriesBottomSheetDialog;
import app.orders.OnlineOrderAnalytics;
import app.pririvik.ConsentPresenter;
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity;


/**
 * Dispatches on action: 0 treats target as a SkuCategoriesBottomSheetDialog, and any other value
 * treats it as a PririVikLoanTransactionActivity. A target of the wrong type throws
 * ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
   public final int action;
   public final Object target;

   public ActionClickListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         // "Remove all" chip: clear the selected categories and notify the listener
         SkuCategoriesBottomSheetDialog dialog = (SkuCategoriesBottomSheetDialog)this.target;
         OnlineOrderAnalytics analytics = dialog.onlineOrderAnalytics;
         analytics.trackOnlineOrder("clicked_remove_all_category_button", "", "", "");
         DialogSkuCategoriesBinding binding = dialog.binding;
         binding.categoriesGroup.clearCheck();
         // The chips are refreshed after the group is cleared, and the listener is told last, so
         // it sees the emptied state.
         dialog.updateCategoryChips();
         SkuCategoriesBottomSheetDialog.Listener listener = dialog.getListener();
         if (listener != null) {
            listener.onCategoriesCleared();
         }
         return;
      }
      default: {
         // Request a Privy OTP for the loan transaction
         BaseDialogActivity activity = (PririVikLoanTransactionActivity)this.target;
         ConsentPresenter presenter = (ConsentPresenter)activity.getPresenter();
         // Without a presenter the click does nothing and no OTP request is sent.
         if (presenter != null) {
            // The presenter sends the OTP request and routes success and error to its ConsentAckCallback.
            presenter.resendOtp();
         }
         return;
      }
      }
   }
}
