/*
 * Binds the dialog_sku_categories layout to typed fields. inflate builds the view tree and passes
 * it to bind, which looks up thirteen child IDs in a fixed order and throws on the first one that
 * is absent. It keeps eight of the found views, plus the NestedScrollView root, in public final
 * fields. Callers reach every control through the returned instance, and getRoot hands back the
 * root for placing into a window or parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.google.android.material.chip.ChipGroup;

public final class DialogSkuCategoriesBinding implements ViewBinding {
    public final ChipGroup categoriesGroup;
    public final AppCompatButton clearButton;
    public final ImageView closeButton;
    public final ConstraintLayout errorLayout;
    public final TextView errorText;
    public final ProgressBar progressBar;
    /**
     * Typed NestedScrollView because bind casts rootView to that class. If the layout's top
     * element were any other type, bind would throw ClassCastException before it builds the
     * binding.
     */
    public final NestedScrollView root;
    public final AppCompatButton submitButton;
    public final FrameLayout warningLayout;

    /**
     * Takes the root first, then the views in bind's lookup order, which differs from the field
     * order. The two AppCompatButton parameters, clear then submit, share a type, so passing them
     * in swapped order would still compile and would wire the wrong buttons.
     */
    public DialogSkuCategoriesBinding(NestedScrollView nestedScrollView, ChipGroup chipGroup, AppCompatButton appCompatButton, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, ProgressBar progressBar, AppCompatButton appCompatButton2, FrameLayout frameLayout) {
        this.root = nestedScrollView;
        this.categoriesGroup = chipGroup;
        this.clearButton = appCompatButton;
        this.closeButton = imageView;
        this.errorLayout = constraintLayout;
        this.errorText = textView;
        this.progressBar = progressBar;
        this.submitButton = appCompatButton2;
        this.warningLayout = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static DialogSkuCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot fixed at false, so parent only supplies layout params here.
        // Attaching happens in the next step. If attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_sku_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView's tree must contain all thirteen IDs, and each typed lookup must find
     * a view of the cast class, or a ClassCastException is thrown.
     */
    public static DialogSkuCategoriesBinding bind(View rootView) {
        // id is reassigned before each lookup, so it always names the view being sought. When a
        // lookup returns null, the nested ifs fall through to the throw with id still set to that
        // view.
        int id = R.id.bottom_line;
        // bottom_line, headerGuideline, shape_grey, textTitleToolbar and topLine are only checked
        // for presence and are not stored in any field.
        if (ViewBindings.findChildViewById(rootView, R.id.bottom_line) != null) {
            id = R.id.categories_group;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.categories_group);
            if (chipGroup != null) {
                id = R.id.clear_btn;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.clear_btn);
                if (appCompatButton != null) {
                    id = R.id.close_btn;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_btn);
                    if (imageView != null) {
                        id = R.id.error_layout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.error_layout);
                        if (constraintLayout != null) {
                            id = R.id.error_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_text);
                            if (textView != null) {
                                id = R.id.headerGuideline;
                                if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.headerGuideline)) != null) {
                                    id = R.id.progress_bar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                                    if (progressBar != null) {
                                        id = R.id.shape_grey;
                                        if (((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.shape_grey)) != null) {
                                            id = R.id.submit_btn;
                                            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.submit_btn);
                                            if (appCompatButton2 != null) {
                                                id = R.id.textTitleToolbar;
                                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textTitleToolbar)) != null) {
                                                    id = R.id.topLine;
                                                    if (ViewBindings.findChildViewById(rootView, R.id.topLine) != null) {
                                                        id = R.id.warning_layout;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.warning_layout);
                                                        if (frameLayout != null) {
                                                            return new DialogSkuCategoriesBinding((NestedScrollView) rootView, chipGroup, appCompatButton, imageView, constraintLayout, textView, progressBar, appCompatButton2, frameLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if close_btn is absent, the chain stops with id equal to R.id.close_btn. The
        // message then reads "Missing required view with ID: " followed by that ID's full resource
        // name, such as package:id/close_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
