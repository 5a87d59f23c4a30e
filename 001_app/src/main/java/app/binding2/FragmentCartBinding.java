/*
 * Binds the fragment_cart layout to typed fields. inflate builds the tree and passes it to bind,
 * which checks seven child IDs in a fixed order and throws naming the first one that is absent.
 * bind keeps six of those views, including a TabLayout and a ViewPager2, alongside the
 * ConstraintLayout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teltatix.app.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCartBinding implements ViewBinding {
    /**
     * constLayoutTabs and llDraftBtn are both ConstraintLayout. The constructor takes them in that
     * order, and a swapped call would still compile.
     */
    public final ConstraintLayout constLayoutTabs;
    public final ConstraintLayout llDraftBtn;
    public final ConstraintLayout root;
    public final Button seeBtn;
    public final TextView textCountDraftOrder;
    public final TabLayout tlOrder;
    public final ViewPager2 vpOrder;

    /**
     * Argument order must match the single call in bind, which passes the root first and then the
     * views in lookup order.
     */
    public FragmentCartBinding(ConstraintLayout rootView, ConstraintLayout constLayoutTabs, ConstraintLayout llDraftBtn, Button seeBtn, TextView textCountDraftOrder, TabLayout tlOrder, ViewPager2 vpOrder) {
        this.root = rootView;
        this.constLayoutTabs = constLayoutTabs;
        this.llDraftBtn = llDraftBtn;
        this.seeBtn = seeBtn;
        this.textCountDraftOrder = textCountDraftOrder;
        this.tlOrder = tlOrder;
        this.vpOrder = vpOrder;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so parent contributes only layout params. If
        // attachToParent is true, parent must be non-null for the manual addView.
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCartBinding bind(View rootView) {
        // id is reassigned ahead of each lookup, so a null result leaves it naming the missing
        // view. A found view of the wrong class throws ClassCastException at its cast instead.
        int id = R.id.const_layout_tabs;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.const_layout_tabs);
        if (constraintLayout != null) {
            id = R.id.ll_draft_btn;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_draft_btn);
            if (constraintLayout2 != null) {
                id = R.id.see_btn;
                Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.see_btn);
                if (button != null) {
                    id = R.id.text_count_draft_order;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_count_draft_order);
                    if (textView2 != null) {
                        id = R.id.tl_order;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tl_order);
                        if (tabLayout != null) {
                            id = R.id.tv_status_label;
                            // tv_status_label must be present but is not stored in any field.
                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status_label)) != null) {
                                id = R.id.vp_order;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp_order);
                                if (viewPager2 != null) {
                                    // The cast assumes the layout's top element is a
                                    // ConstraintLayout.
                                    return new FragmentCartBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout2, button, textView2, tabLayout, viewPager2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tl_order is missing while the four earlier views exist, id is R.id.tl_order.
        // Its full resource name follows "Missing required view with ID: ".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
