package app.textwatch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import callbacks.RightDrawableClickHandler;

import hx.l_2;

import ix.m_2;

/**
 * The hit area starts at the width minus the total right padding, which includes the drawable. For
 * example, width 300 and padding 48 give x >= 252.
 */
public final class RightDrawableTouchListener implements View.OnTouchListener {
    public final l_2 onClicked;
    public final TextView textView;

    public RightDrawableTouchListener(TextView textView, RightDrawableClickHandler function1) {
        this.onClicked = function1;
        this.textView = textView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        l_2 function1 = this.onClicked;
        TextView textView = this.textView;
        m_2.g(function1, "$onClicked");
        m_2.g(textView, "$this_onRightDrawableClicked");
        // Only touches on the right drawable area are consumed.
        if (!(view instanceof TextView) || motionEvent.getX() < ((float) (((TextView) view).getWidth() - ((TextView) view).getTotalPaddingRight()))) {
            return false;
        }
        // Action 1 is ACTION_UP, so the handler fires once, on release. Down and move events in
        // the area are still consumed.
        if (motionEvent.getAction() == 1) {
            function1.invoke(textView);
        }
        return true;
    }
}
