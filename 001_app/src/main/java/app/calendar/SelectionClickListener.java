/*
 * Marks one calendar cell as the only selection when it is clicked, by rewriting the adapter's
 * shared selectionStates array and then redrawing the list.
 */
package app.calendar;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {

    public final CalendarAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        CalendarAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        int i = 0;
        // Exactly one slot becomes 1: for length 3 and position 1 the array becomes [0, 1, 0],
        // while a position outside the array leaves all zeros.
        for (int length = adapter.selectionStates.length; i < length; i++) {
            if (i == position) {
                adapter.selectionStates[i] = 1;
            } else {
                adapter.selectionStates[i] = 0;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public SelectionClickListener(CalendarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
