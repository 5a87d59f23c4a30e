/*
 * Binds the two-step KYC onboarding screen. inflate builds R.layout.activity_onboard_two_step_kyc.
 * bind then looks up the action bar layout, the back button, a horizontal view, the included steps
 * layout and the toolbar title, in that order. The included steps layout is wrapped in its own
 * LayoutKycStepBinding and kept as a nested binding. The first missing id stops binding and is
 * named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityOnboardTwoStepKycBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Filled from the child with id actionBarConstraintLayout, not from one named actionBarLayout.
     */
    public final ConstraintLayout actionBarLayout;

    public final ImageView backImageView;

    /**
     * A nested binding over the view with id includeSteps, built during bind. The include's own
     * views are reached through it.
     */
    public final LayoutKycStepBinding stepsInclude;

    public final TextView titleToolbarTextView;

    public ActivityOnboardTwoStepKycBinding(ConstraintLayout root,
            ConstraintLayout actionBarLayout, ImageView backImageView,
            LayoutKycStepBinding stepsInclude, TextView titleToolbarTextView) {
        this.root = root;
        this.actionBarLayout = actionBarLayout;
        this.backImageView = backImageView;
        this.stepsInclude = stepsInclude;
        this.titleToolbarTextView = titleToolbarTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityOnboardTwoStepKycBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout's own root comes back. parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_onboard_two_step_kyc, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a failed bind leaves the view already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOnboardTwoStepKycBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.actionBarConstraintLayout;
            ConstraintLayout actionBarConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionBarConstraintLayout != null) {
                id = R.id.backImageView;
                ImageView backImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (backImageView != null) {
                    // Must exist for bind to succeed, but it is not passed to the constructor.
                    id = R.id.horizontalView;
                    View horizontalView = ViewBindings.findChildViewById(rootView, id);
                    if (horizontalView != null) {
                        id = R.id.includeSteps;
                        View includeSteps = ViewBindings.findChildViewById(rootView, id);
                        if (includeSteps != null) {
                            // The include's root is wrapped by LayoutKycStepBinding before the
                            // title lookup runs.
                            LayoutKycStepBinding bindingIncludeSteps = LayoutKycStepBinding.bind(includeSteps);
                            id = R.id.titleToolbarTextView;
                            TextView titleToolbarTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleToolbarTextView != null) {
                                return new ActivityOnboardTwoStepKycBinding((ConstraintLayout) rootView, actionBarConstraintLayout, backImageView, bindingIncludeSteps, titleToolbarTextView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // id holds the first id whose lookup returned null. For example, it holds includeSteps
        // when the include is absent but the views before it exist.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
