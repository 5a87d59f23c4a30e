package app.ui.actions;

import android.view.View;

import app.base.BaseDialogActivity;
import app.binding2.DialogSkuCategoriesBinding;
import com.teltatix.app.home.cart.categories.SkuCategoriesBottomSheetDialog;
import app.orders.OnlineOrderAnalytics;
import app.orders.OnlineOrderTracker;
import app.common.RxExtensionsKt;
import app.network.callback.AwanDataErrorForwarder;
import app.network.callback.AwanDataSuccessCallback;
import app.network.callback.AwanRepository;
import app.pririvik.ConsentAckCallback;
import app.pririvik.ConsentPresenter;
import com.teltatix.app.stilib.data.model.request.LoanTransactionSendOtp;
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity;

import zv.a_2;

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
         OnlineOrderTracker.trackEvent$default((OnlineOrderTracker)analytics, "clicked_remove_all_category_button", null, null, null, 14);
         DialogSkuCategoriesBinding binding = dialog.binding;
         binding.chipGroupCategories.d();
         // The chips are refreshed after the group is cleared, and the listener is told last, so
         // it sees the emptied state.
         dialog.updateCategoryChips();
         SkuCategoriesBottomSheetDialog.CategoryListener listener = dialog.listener;
         if (listener != null) {
            listener.onCategoriesCleared();
         }
         return;
      }
      default: {
         // Request a Privy OTP for the loan transaction
         BaseDialogActivity activity = (PririVikLoanTransactionActivity)this.target;
         ConsentPresenter presenter = (ConsentPresenter)activity.presenter;
         // Without a presenter the click does nothing and no OTP request is sent.
         if (presenter != null) {
            LoanTransactionSendOtp otp = new LoanTransactionSendOtp(presenter.transactionId);
            a_2 disposables = presenter.disposables;
            AwanRepository repository = presenter.repository;
            ConsentAckCallback callback = new ConsentAckCallback(presenter);
            // Success and error are both routed to the same ConsentAckCallback built for this
            // presenter.
            disposables.a(RxExtensionsKt.subscribe(RxExtensionsKt.applySchedulers(repository.apiService.sendPrivyOtpForLoanTransaction(otp)), new AwanDataSuccessCallback(callback), new AwanDataErrorForwarder(callback)));
         }
         return;
      }
      }
   }
}
