/*
 * Touch listener that turns taps on a TextView's right drawable into a callback, while other
 * touches pass through to the view's normal handling.
 */
package app.textwatch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RightDrawableTouchListener implements View.OnTouchListener {
    public final Function1<? super TextView, Unit> onClicked;
    public final TextView textView;

    public RightDrawableTouchListener(TextView textView, Function1<? super TextView, Unit> onClicked) {
        this.onClicked = onClicked;
        this.textView = textView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Function1<? super TextView, Unit> onClicked = this.onClicked;
        TextView textView = this.textView;
        Intrinsics.checkNotNullParameter(onClicked, "$onClicked");
        Intrinsics.checkNotNullParameter(textView, "$this_onRightDrawableClicked");
        // Only touches on the right drawable area are consumed.
        if (!(view instanceof TextView) || motionEvent.getX() < ((float) (((TextView) view).getWidth() - ((TextView) view).getTotalPaddingRight()))) {
            // Example: width 300 and total right padding 48 set the edge at 252, so x = 251.5
            // returns false and x = 260 is handled here.
            return false;
        }
        // The handler fires once, on release. Down and move events in the area are still
        // consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // The callback gets the stored TextView rather than the touched view, though the hit
            // test measures the touched view.
            onClicked.invoke(textView);
        }
        return true;
    }
}
