/*
 * Runnable that scrolls the form's nested scroll view to the top; NextLoanClickListener posts it
 * 200 ms after the next button is clicked.
 */
package app.taldavik;

import app.binding.ActivityApplyForKycBinding;

public final class ShortDelayScrollRunnable implements Runnable {
    public final ActivityApplyForKycBinding binding;

    @Override // java.lang.Runnable
    public final void run() {
        // 33 is View.FOCUS_UP
        this.binding.nestedScrollView.fullScroll(33);
    }

    public ShortDelayScrollRunnable(ActivityApplyForKycBinding activityApplyForKycBinding) {
        this.binding = activityApplyForKycBinding;
    }
}
