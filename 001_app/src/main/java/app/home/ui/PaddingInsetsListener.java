/*
 * Pads a view so its content clears the system window insets. The bottom inset is added to the
 * bottom padding, the left and right insets are mapped onto start and end by layout direction, and
 * top stays as given. The passed Padding is changed in place, then applied as relative padding,
 * and the insets are returned unchanged.
 */
package app.home.ui;

import android.view.View;

import java.util.WeakHashMap;

import viewsupport.ViewHelper;
import viewsupport.ViewTag;
import viewsupport.WindowInsetsState;

import insets.InsetsUtils;

public final class PaddingInsetsListener implements InsetsUtils.InsetsListener {

    @Override
    public final WindowInsetsState applyInsets(View view, WindowInsetsState insets, InsetsUtils.Padding padding) {
        int bottom = padding.bottom;
        padding.bottom = bottom + insets.getBottomInset();
        WeakHashMap<View, ViewTag> viewTags = ViewHelper.viewTags;
        boolean isRtl = ViewHelper.LayoutImpl.getLayoutDirection(view) == 1;
        int leftInset = insets.getLeftInset();
        int rightInset = insets.getRightInset();

        // Start and end take the opposite side insets in right-to-left layouts.
        int start = padding.start;
        // For example, in right-to-left with left inset 0, right inset 24 and start 16, start
        // becomes 40 while end gains 0.
        int startInset = isRtl ? rightInset : leftInset;
        padding.start = start + startInset;
        int end = padding.end;
        int endInset = isRtl ? leftInset : rightInset;
        padding.end = end + endInset;
        ViewHelper.LayoutImpl.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }
}
