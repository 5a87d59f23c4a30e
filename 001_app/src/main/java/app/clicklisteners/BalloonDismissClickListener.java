/*
 * Routes a click to one of two actions chosen by mode: mode 0 dismisses the Balloon held in
 * target, and every other mode makes the SalesRecordFragment in target select date filter 1.
 */
package app.clicklisteners;

import android.view.View;

import com.teltatix.app.home.sales_record.SalesRecordFragment;
import com.skydoves.balloon.Balloon;

public final class BalloonDismissClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  public BalloonDismissClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        Balloon balloon = (Balloon) target;
        balloon.dismiss();
        break;
      }
      default: {
        SalesRecordFragment fragment = (SalesRecordFragment) target;
        fragment.selectDateFilter(1);
      }
    }
  }
}
