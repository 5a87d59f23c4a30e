package app.clicklisteners;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;
import com.teltatix.app.home.sales_record.SalesRecordFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycBridaBexDataActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity;
import com.skydoves.balloon.Balloon;

import app.tooltip.ShowBalloonRunnable;
import app.ui.util.AppUtils;

/**
 * Click handler shared by several screens; mode picks the branch, and target must be the type that
 * branch casts to, or the cast throws ClassCastException.
 */
public final class TooltipNavClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  public TooltipNavClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        PaymentMethodOnlineOrderActivity activity = (PaymentMethodOnlineOrderActivity) target;
        // Each click builds and shows a fresh tooltip.
        Balloon.Builder builder = new Balloon.Builder(activity);
        builder.x = R.layout.layout_tooltip_estimated_price;
        builder.b(10);
        builder.j = 0.95F;
        builder.m = 1;
        builder.f = AppUtils.dpToPx(builder.N, 10);
        builder.d = AppUtils.dpToPx(builder.N, 10);
        builder.e = AppUtils.dpToPx(builder.N, 10);
        builder.p = AppUtils.dpToPxFloat(0.0F, builder.N);
        builder.k = 2;
        builder.c(5);
        builder.B = builder.B;
        builder.a();
        Balloon balloon = builder.a();
        View card = balloon.w.d;
        ((TextView) card.findViewById(R.id.tv_understand)).setOnClickListener(new BalloonDismissClickListener(0, balloon));
        // the tooltip is anchored to the estimated total heading
        View heading = (AppCompatTextView) activity.findCachedViewById(R.id.tv_total_estimated_heading);
        // View.post queues the show on the heading's UI thread instead of running it inside this
        // click callback.
        heading.post(new ShowBalloonRunnable(balloon, heading, balloon, heading));
        break;
      }
      case 1: {
        SalesRecordFragment fragment = (SalesRecordFragment) target;
        fragment.logEvent("Clicked Buat Catatan", "SalesRecordFragment");
        FragmentActivity activity = fragment.requireActivity();
        // CLEAR_TOP reuses an existing SalesRecordActivity in the task and finishes any activities
        // above it.
        Intent intent = new Intent(activity, SalesRecordActivity.class);
        intent.putExtra("MERCHANT_DATA", (Parcelable) null);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(335544320);
        fragment.startActivity(intent);
        break;
      }
      // Any mode other than 0 or 1 lands here.
      default: {
        OnboardingKycActivity activity = (OnboardingKycActivity) target;
        activity.logEvent("View fourth step Data Pengajuan", "Pengajuan Limit page");
        // A boxed Double picks putExtra's Serializable overload, so the extra is stored as a
        // Double object.
        Double amount = 0.0;
        Intent intent = new Intent(activity, KycBridaBexDataActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("tenorId", "");
        activity.startActivity(intent);
      }
    }
  }
}
