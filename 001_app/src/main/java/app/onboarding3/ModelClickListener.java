/*
 * Click handler that passes the day value captured for one item to its adapter's day listener.
 */
package app.onboarding3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ModelClickListener implements View.OnClickListener {
    public final Integer model;
    public final DayAdapter owner;

    public ModelClickListener(DayAdapter owner, Integer model, int position) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        DayAdapter dayAdapter = this.owner;
        Integer day = this.model;
        Intrinsics.checkNotNullParameter(dayAdapter, "this$0");
        // The listener is read when the click happens, so one set after binding is still used;
        // with none set the click does nothing.
        DayAdapter.OnDayClickListener onDayClickListener = dayAdapter.listener;
        if (onDayClickListener != null) {
            Intrinsics.checkNotNullExpressionValue(day, "model");
            onDayClickListener.onDayClick(day);
        }
    }
}
