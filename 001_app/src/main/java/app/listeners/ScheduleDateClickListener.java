/*
 * Index 0 expects a DialogCompanyInfo, which is dismissed before onSecondaryAction fires on its
 * static listener. Index 1 expects an AddToCartV2Activity and cancels its current order. Any other
 * index expects a ScheduleTransactionActivity and tries to set tomorrow as the shopping date. The
 * current hour is checked first and the weekday second. Either check can show a
 * PopUpSelectDateExpiredWarning instead of setting the date. Whichever outcome occurs, the two
 * buttons are then restyled so pick-tomorrow looks selected and pick-another-date looks outlined.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.dialog.openapp.DialogCompanyInfo;
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import com.teltatix.app.stilib.ui.activity.transaction.schedule.ScheduleTransactionActivity;
import com.teltatix.app.stilib.ui.dialog.transction.schedule.PopUpSelectDateExpiredWarning;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.schedule2.ChooseDateListener;
import app.schedule2.ChooseDateWarningListener;
import androidx.core.content.ContextCompat;

public final class ScheduleDateClickListener implements View.OnClickListener {

    private final int caseIndex;
    private final Object target;

    public ScheduleDateClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                 {
                    final DialogCompanyInfo dialogCompanyInfo = (DialogCompanyInfo) target;
                    dialogCompanyInfo.dismiss();

                    final DialogCompanyInfo.CompanyInfoListener companyInfoListener = DialogCompanyInfo.listener;
                    if (companyInfoListener != null) {
                        companyInfoListener.onSecondaryAction();
                   }
                   break;
               }
            case 1:
            {
                final AddToCartV2Activity addToCartV2Activity
                        = (AddToCartV2Activity) target;
                // The activity's current order id is passed through unchanged, which may be null.
                addToCartV2Activity.cancelOrder(addToCartV2Activity.getOrderId());
                break;
            }
            default:
                {
                    final ScheduleTransactionActivity scheduleTransactionActivity
                            = (ScheduleTransactionActivity) target;

                    Calendar calendar = Calendar.getInstance();
                    // Calendar.getInstance gives the current moment in the device's default time
                    // zone, so both the hour and the weekday follow the device clock.
                    int calendarHour =  calendar.get(Calendar.HOUR_OF_DAY);
                    // Tomorrow can only be picked before 17:00
                    if(calendarHour > 16){
                        String invalidWorkingHours = scheduleTransactionActivity.getString(R.string.text_not_valid_working_hours);

                        // The popup reads its listener and message from static fields, so both are
                        // set before it is created and shown. Each later popup overwrites them.
                        PopUpSelectDateExpiredWarning.listener = new ChooseDateListener(scheduleTransactionActivity);
                        PopUpSelectDateExpiredWarning.message = invalidWorkingHours;
                        PopUpSelectDateExpiredWarning popup = new PopUpSelectDateExpiredWarning();

                        FragmentManager supportFragmentManager = scheduleTransactionActivity.getSupportFragmentManager();
                        popup.show(supportFragmentManager, "PopUpSelectDateExpiredWarning");

                    } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                            || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        // Reached only before 17:00 on a Friday, Saturday or Sunday. These days
                        // get the non-working-day message and ChooseDateWarningListener instead of
                        // ChooseDateListener.
                        String invalidWarning = scheduleTransactionActivity.getString(R.string.text_tomorrow_is_not_working_day);

                        PopUpSelectDateExpiredWarning.listener = new ChooseDateWarningListener(scheduleTransactionActivity);
                        PopUpSelectDateExpiredWarning.message = invalidWarning;
                        PopUpSelectDateExpiredWarning popup = new PopUpSelectDateExpiredWarning();

                        FragmentManager supportFragmentManager = scheduleTransactionActivity.getSupportFragmentManager();
                        popup.show(supportFragmentManager, "PopUpSelectDateExpiredWarning");

                    }else{
                        // Adding one DATE rolls across month and year ends, for example from day
                        // 31 of a 31-day month to day 1 of the next. The current time of day is
                        // kept.
                        calendar.add(Calendar.DATE, 1);
                        scheduleTransactionActivity.setSelectedDate(calendar.getTime());

                        // The pattern gives a two-digit day, the abbreviated month name in the
                        // default locale, and a four-digit year. The text is formatted from the
                        // date read back from the activity, not from the local calendar.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                        ((AppCompatTextView) scheduleTransactionActivity.findCachedView(R.id.tv_shopping_date_text)).setText(dateFormat.format(scheduleTransactionActivity.getSelectedDate()));
                        ((AppCompatTextView) scheduleTransactionActivity.findCachedView(R.id.tv_shopping_date_text)).setTextColor(ContextCompat.getColor(scheduleTransactionActivity, R.color.black));

                        ((AppCompatButton) scheduleTransactionActivity.findCachedView(R.id.button_save_date)).setVisibility(View.VISIBLE);
                        ((LinearLayout) scheduleTransactionActivity.findCachedView(R.id.ll_select_date)).setVisibility(View.VISIBLE);
                    }

                    ((AppCompatButton) scheduleTransactionActivity.findCachedView(R.id.button_pick_another_date)).setBackground(ContextCompat.getDrawable(scheduleTransactionActivity, R.drawable.selector_main_line_button));
                    ((AppCompatButton) scheduleTransactionActivity.findCachedView(R.id.button_pick_tomorrow)).setBackground(ContextCompat.getDrawable(scheduleTransactionActivity, R.drawable.selector_main_color_button));
                    ((AppCompatButton) scheduleTransactionActivity.findCachedView(R.id.button_pick_tomorrow)).setTextColor(Color.WHITE);
                    ((AppCompatButton) scheduleTransactionActivity.findCachedView(R.id.button_pick_another_date)).setTextColor(scheduleTransactionActivity.getResources().getColor(R.color.blueAlt));
                    break;
                }
        }
    }

}
