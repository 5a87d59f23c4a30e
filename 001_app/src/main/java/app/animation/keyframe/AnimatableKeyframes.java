/*
 * Wraps one keyframe object that plays two roles. As an animatable value, it reads the object as a
 * keyframe list and builds an animation from it. As a failure callback, it reads the same object
 * as a token manager and reschedules a refresh after a network error. The refresh delay doubles
 * from 30 up to 960 seconds and then stays at 960.
 */
package app.animation.keyframe;

import com.google.firebase.FirebaseNetworkException;

import animation.Keyframe;
import animationcontent.Animation;
import animationcontent.KeyframeAnimation;
import animationcontent.PointFAnimation;
import callback.FailureCallback;
import metrics.MessageFormatter;
import refresh.RefreshSchedule;
import refresh.TokenManager;

import java.util.List;

public final class AnimatableKeyframes implements AnimatableValue, FailureCallback {
    /**
     * The field is held untyped; each method casts it to the type it needs.
     */
    public final Object keyframes;

    public AnimatableKeyframes(Object keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public Animation createAnimation() {
        // Only the first keyframe decides the type: if it is static, a PointFAnimation is built,
        // otherwise a KeyframeAnimation. An empty list makes get(0) throw.
        if (((Keyframe) ((List) keyframes).get(0)).isStatic()) {
            return new PointFAnimation((List) keyframes);
        } else {
            return new KeyframeAnimation(
                    (List) keyframes);
        }
    }

    @Override public List getKeyframes() {
        return (List) keyframes;
    }

    @Override public boolean isStatic() {
        // The size check runs first, so an empty list returns false instead of throwing.
        return ((List) keyframes).size() == 1
                && ((Keyframe) ((List) keyframes).get(0)).isStatic();
    }

    /**
     * Listen for refresh failures due to network and set up auto-refresh on an established exponential backoff schedule.
     */
    @Override
    public void onFailure(Exception exception) {
        if (exception instanceof FirebaseNetworkException) {
            RefreshSchedule.logger.log("Failure to refresh token; scheduling refresh after failure");
            RefreshSchedule schedule = ((TokenManager) keyframes).schedule;
            // The delay steps 30, 60, 120, 240, 480, 960 seconds; for example, 120 becomes 240. At
            // 960 it stays at 960, and any other value resets to 30.
            switch ((int) schedule.delaySeconds) {
                case 30:
                case 60:
                case 120:
                case 240:
                case 480:
                    schedule.delaySeconds += schedule.delaySeconds;
                    break;
                case 960:
                    schedule.delaySeconds = 960L;
                    break;
                default:
                    schedule.delaySeconds = 30L;
                    break;
            }
            // The time is in epoch milliseconds; a 240-second delay gives now plus 240000 ms.
            schedule.nextRefreshTime = System.currentTimeMillis() + (schedule.delaySeconds * 1000L);
            RefreshSchedule.logger.log(MessageFormatter.format("Scheduling refresh for ", schedule.nextRefreshTime));
            // The runnable is posted with the same millisecond delay that was logged, so the
            // logged time and the actual run agree.
            schedule.handler.postDelayed(schedule.refreshRunnable, (schedule.delaySeconds * 1000L));
        }
    }
}
