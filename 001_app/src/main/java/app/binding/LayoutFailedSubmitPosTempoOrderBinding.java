/*
 * Binds the failed-order-submission layout and keeps only its root ConstraintLayout. bind still
 * requires iv_check and both order-placed subtitle and title views to exist, checked in that
 * order. It throws a NullPointerException naming the first one it cannot find.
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

public final class LayoutFailedSubmitPosTempoOrderBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Takes only the root. The child views that bind checks are not exposed, so callers who need
     * them have to find them from getRoot().
     */
    public LayoutFailedSubmitPosTempoOrderBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static LayoutFailedSubmitPosTempoOrderBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout's root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_failed_submit_pos_tempo_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFailedSubmitPosTempoOrderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheck != null) {
                id = R.id.orderPlacedSubTitleTextView;
                TextView orderPlacedSubTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (orderPlacedSubTitleTextView != null) {
                    id = R.id.orderPlacedTitleTextView;
                    TextView orderPlacedTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (orderPlacedTitleTextView != null) {
                        // rootView is cast here, so a top view that is not a ConstraintLayout
                        // throws ClassCastException even after all three lookups pass.
                        return new LayoutFailedSubmitPosTempoOrderBinding((ConstraintLayout) rootView);
                    }
                }
            }
            break missingId;
        }
        // id still holds the failed lookup's id. For example, it holds orderPlacedTitleTextView
        // when only that view is absent.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
