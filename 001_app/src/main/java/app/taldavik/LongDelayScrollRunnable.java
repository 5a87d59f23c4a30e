/*
 * Runnable that scrolls the form's nested scroll view to the bottom; SalesCodeToggleListener posts
 * it 200 ms after revealing the sales code field.
 */
package app.taldavik;

import app.binding.ActivityApplyForKycBinding;

public final class LongDelayScrollRunnable implements Runnable {
    public final ActivityApplyForKycBinding binding;

    @Override // java.lang.Runnable
    public final void run() {
        // 130 is View.FOCUS_DOWN
        this.binding.nestedScrollView.fullScroll(130);
    }

    public LongDelayScrollRunnable(ActivityApplyForKycBinding activityApplyForKycBinding) {
        this.binding = activityApplyForKycBinding;
    }
}
