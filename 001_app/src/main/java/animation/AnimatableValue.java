/*
 * Holds one value of type T. getValueAt records the keyframe segment being evaluated in a reused
 * callback object and then asks getValue for the result. The base getValue ignores that object and
 * returns value.
 */
package animation;

import composition.Resource;

public class AnimatableValue<T> {
    public T value;
    public final CompletableCallback<T> keyframeCache = new CompletableCallback<>();

    public T getValue(CompletableCallback<T> completableCallback) {
        return this.value;
    }

    public final T getValueAt(float startFrame, float endFrame, T startValue, T endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        // The same keyframeCache is overwritten on every call, so anything getValue reads from it
        // must be read before the next call.
        CompletableCallback<T> completableCallback = this.keyframeCache;
        completableCallback.startFrame = startFrame;
        completableCallback.endFrame = endFrame;
        completableCallback.startValue = startValue;
        completableCallback.endValue = endValue;
        completableCallback.linearProgress = linearProgress;
        completableCallback.interpolatedProgress = interpolatedProgress;
        completableCallback.overallProgress = overallProgress;
        return getValue(completableCallback);
    }

    public AnimatableValue() {
        this.value = null;
    }

    public AnimatableValue(Resource resource) {
        this.value = (T) resource;
    }
}
