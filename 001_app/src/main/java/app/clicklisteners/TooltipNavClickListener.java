/*
 * Runs one of three actions chosen by mode. Mode 0 builds a Balloon tooltip from a layout and
 * shows it below the estimated total heading of the PaymentMethodOnlineOrderActivity in target.
 * Mode 1 logs an event and starts SalesRecordActivity from the SalesRecordFragment in target. Any
 * other mode logs an event and starts KycBridaBexDataActivity from the OnboardingKycActivity in
 * target.
 */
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
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;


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
        Balloon.Builder builder = new Balloon.Builder(activity);
        builder.setLayout(R.layout.layout_tooltip_estimated_price);
        builder.setArrowSize(10);
        // The balloon takes 95% of the screen width.
        builder.setWidthRatio(0.95f);
        builder.setArrowOrientation(ArrowOrientation.TOP);
        builder.setPaddingLeft(10);
        builder.setPaddingTop(10);
        builder.setPaddingRight(10);
        builder.setElevation(0);
        builder.setBalloonAnimation(BalloonAnimation.FADE);
        builder.setCornerRadius(5f);
        // Binding the balloon to the activity's lifecycle lets it be dismissed when the activity
        // is destroyed.
        builder.setLifecycleOwner(activity);
        Balloon balloon = builder.build();
        View card = balloon.getContentView();
        ((TextView) card.findViewById(R.id.tv_understand)).setOnClickListener(new BalloonDismissClickListener(0, balloon));
        // the tooltip is anchored to the estimated total heading
        View heading = (AppCompatTextView) activity.findViewById(R.id.tv_total_estimated_heading);
        // Zero offsets place the balloon directly under the heading.
        balloon.showAlignBottom(heading, 0, 0);
        break;
      }
      case 1: {
        SalesRecordFragment fragment = (SalesRecordFragment) target;
        fragment.trackEvent("Clicked Buat Catatan", "SalesRecordFragment");
        FragmentActivity activity = fragment.requireActivity();
        Intent intent = new Intent(activity, SalesRecordActivity.class);
        // This is the same launch as mode 1 of ToggleNavClickListener, preceded here by the
        // tracking call.
        intent.putExtra("MERCHANT_DATA", (Parcelable) null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
        break;
      }
      default: {
        OnboardingKycActivity activity = (OnboardingKycActivity) target;
        activity.trackEvent("View fourth step Data Pengajuan", "Pengajuan Limit page");
        Double amount = 0.0;
        Intent intent = new Intent(activity, KycBridaBexDataActivity.class);
        // The data screen is started with a zero amount and an empty tenorId.
        intent.putExtra("amount", amount);
        intent.putExtra("tenorId", "");
        activity.startActivity(intent);
      }
    }
  }
}
