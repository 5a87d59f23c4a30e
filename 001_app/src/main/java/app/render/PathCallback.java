/*
 * Callback interface that reports an animatable result with attached data, and item-list changes
 * carrying a source, a depth and a target.
 */
package app.render;

import java.util.ArrayList;

import animation.AnimatableValue;

public interface PathCallback {
    void onResult(AnimatableValue value, Object data);

    void onItemsChanged(AlarmCanceller source, int depth, ArrayList items, AlarmCanceller target);
}
