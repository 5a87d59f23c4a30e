/*
 * Binds item_recommendation_prefix and exposes only its root ConstraintLayout. bind still requires
 * three child ids to exist, so a layout missing any of them fails when it is bound rather than
 * later; none of those children is stored.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class ItemRecommendationPrefixBinding implements ViewBinding {
    /**
     * The only field. It is the view passed to bind, and getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public ItemRecommendationPrefixBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    /**
     * Checks messageTextView, then recommendationBackgroundImageView, then
     * recommendationCharacterImageView. For example, if only the character image is absent, the
     * first two checks pass and the exception names recommendationCharacterImageView.
     */
    public static ItemRecommendationPrefixBinding bind(View view) {
        int missingId = R.id.messageTextView;
        if (((TextView) ViewBindings.findChildViewById(view, R.id.messageTextView)) != null) {
            missingId = R.id.recommendationBackgroundImageView;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.recommendationBackgroundImageView)) != null) {
                missingId = R.id.recommendationCharacterImageView;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.recommendationCharacterImageView)) != null) {
                    // Casts the root to ConstraintLayout; a root of another type throws
                    // ClassCastException at this point.
                    return new ItemRecommendationPrefixBinding((ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ItemRecommendationPrefixBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_recommendation_prefix, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
