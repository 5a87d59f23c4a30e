/*
 * Wraps the inflated apply-for-KYC screen and gives typed references to its child views. inflate
 * builds the view tree from R.layout.activity_apply_for_kyc and hands it to bind. bind looks up
 * each required child by id in a fixed order and passes the matches to the constructor. Several
 * looked-up views, such as the action bar layout, the footer include and viewOne, must be present
 * but are not kept in fields. The first lookup that returns null stops bind, which then throws a
 * NullPointerException naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.teltatix.app.R;
import com.teltatix.app.stilib.custom.view.edittext.KycTierInputField;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds nothing beyond final view references, so one instance belongs to one inflated tree.
 * Binding the same root twice gives two objects that point at the same views.
 */
public final class ActivityApplyForKycBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind gets it by casting the root it is given, so the layout
     * must have a ConstraintLayout at its top.
     */
    public final ConstraintLayout root;

    /**
     * Filled from the view with id amountKycTiersInputFieldAmount, not from an id that matches
     * this field's name.
     */
    public final KycTierInputField amountInputField;

    public final ImageView backImageView;

    public final TextView chooseSupplierTextView;

    /**
     * Filled from the child with id daysKycTiersInputField.
     */
    public final KycTierInputField daysInputField;

    public final TextView errorMessageTextView;

    public final ConstraintLayout infoConstraintLayout;

    /**
     * Filled from maximumLimitNonLoyalMessageTextView. The similarly named
     * maximumLimitMessageTextView must also exist for bind to succeed, but it has no field.
     */
    public final TextView maximumLimitNonLoyalTextView;

    public final NestedScrollView nestedScrollView;

    public final AppCompatButton nextButton;

    public final ProgressBar progressBar;

    /**
     * Filled from the child with id salesCodeKycTiersInputField.
     */
    public final KycTierInputField salesCodeInputField;

    /**
     * Filled from the child with id salesFacilityKycTiersInputField.
     */
    public final KycTierInputField salesFacilityInputField;

    /**
     * Typed as the platform android.widget.Switch, so the layout's view must be a Switch or a
     * subclass of it, or the cast in bind throws ClassCastException.
     */
    public final Switch salesHelpInfoSwitch;

    public final TextView salesHelpTextView;

    public final TextView seeMoreInfoTextView;

    public final AppCompatButton selectSupplierButton;

    /**
     * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
     * references, not of one view.
     */
    public final Group supplierInfoGroup;

    public final TextView supplierNameTextView;

    /**
     * Filled from the child with id supplierSelectionConstraintLayout.
     */
    public final ConstraintLayout supplierSelectionLayout;

    public final TextView supplierTextView;

    public final TextView titleToolbarTextView;

    /**
     * Filled from the child with id viewTwo. Its siblings viewOne and viewVertical are required by
     * bind but are not kept.
     */
    public final View viewTwo;

    /**
     * Stores each reference as given and checks none of them. bind is the path that guarantees
     * every argument is non-null, so calling this constructor directly skips that guarantee.
     */
    public ActivityApplyForKycBinding(ConstraintLayout root, KycTierInputField amountInputField,
            ImageView backImageView, TextView chooseSupplierTextView, KycTierInputField daysInputField,
            TextView errorMessageTextView, ConstraintLayout infoConstraintLayout,
            TextView maximumLimitNonLoyalTextView, NestedScrollView nestedScrollView,
            AppCompatButton nextButton, ProgressBar progressBar,
            KycTierInputField salesCodeInputField, KycTierInputField salesFacilityInputField,
            Switch salesHelpInfoSwitch, TextView salesHelpTextView,
            TextView seeMoreInfoTextView, AppCompatButton selectSupplierButton,
            Group supplierInfoGroup, TextView supplierNameTextView,
            ConstraintLayout supplierSelectionLayout, TextView supplierTextView,
            TextView titleToolbarTextView, View viewTwo) {
        this.root = root;
        this.amountInputField = amountInputField;
        this.backImageView = backImageView;
        this.chooseSupplierTextView = chooseSupplierTextView;
        this.daysInputField = daysInputField;
        this.errorMessageTextView = errorMessageTextView;
        this.infoConstraintLayout = infoConstraintLayout;
        this.maximumLimitNonLoyalTextView = maximumLimitNonLoyalTextView;
        this.nestedScrollView = nestedScrollView;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.salesCodeInputField = salesCodeInputField;
        this.salesFacilityInputField = salesFacilityInputField;
        this.salesHelpInfoSwitch = salesHelpInfoSwitch;
        this.salesHelpTextView = salesHelpTextView;
        this.seeMoreInfoTextView = seeMoreInfoTextView;
        this.selectSupplierButton = selectSupplierButton;
        this.supplierInfoGroup = supplierInfoGroup;
        this.supplierNameTextView = supplierNameTextView;
        this.supplierSelectionLayout = supplierSelectionLayout;
        this.supplierTextView = supplierTextView;
        this.titleToolbarTextView = titleToolbarTextView;
        this.viewTwo = viewTwo;
    }

    /**
     * Returns the same ConstraintLayout that bind received, i.e. the view to attach or set as
     * content.
     */
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates and binds in one step. parent may be null only when attachToParent is false,
     * because attaching calls parent.addView.
     */
    public static ActivityApplyForKycBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. When parent is given, it still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.activity_apply_for_kyc, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps root pointing at the new view, which bind needs so
            // it can cast it to ConstraintLayout.
            parent.addView(root);
        }
        // If a child is missing, this throws after root may already have been added to parent.
        return bind(root);
    }

    /**
     * Expects rootView to be the layout's top ConstraintLayout. Each lookup goes through
     * ViewBindings.findChildViewById, which searches the views beneath rootView.
     */
    public static ActivityApplyForKycBinding bind(View rootView) {
        // Always holds the id of the lookup in progress, so after a failed lookup it still names
        // the view that was not found.
        int id;
        // Every null lookup drops out of the nested ifs to the break at the end of this block.
        // Only a complete set of matches reaches the return.
        missingId: {
            // Required, but never passed to the constructor: a missing action bar layout still
            // makes bind throw.
            id = R.id.actionBarConstraintLayout;
            ConstraintLayout actionBarConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionBarConstraintLayout != null) {
                id = R.id.amountKycTiersInputFieldAmount;
                KycTierInputField amountKycTiersInputFieldAmount = (KycTierInputField) ViewBindings.findChildViewById(rootView, id);
                if (amountKycTiersInputFieldAmount != null) {
                    // The footer is an include, so it is fetched as a plain View and handed to
                    // CompanyFooterLayoutBinding.bind. That binding's result is not stored.
                    id = R.id.teltatixFooterInclude;
                    View teltatixFooterInclude = ViewBindings.findChildViewById(rootView, id);
                    if (teltatixFooterInclude != null) {
                        CompanyFooterLayoutBinding.bind(teltatixFooterInclude);
                        // Lookup order decides which id is reported. If both backImageView and
                        // viewTwo are missing, backImageView is named because it is tried first.
                        id = R.id.backImageView;
                        ImageView backImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (backImageView != null) {
                            // Required to exist but not kept in a field.
                            id = R.id.bottomGroup;
                            Group bottomGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                            if (bottomGroup != null) {
                                id = R.id.chooseSupplierTextView;
                                TextView chooseSupplierTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (chooseSupplierTextView != null) {
                                    // Cast to CardView, so the view with this id must be a
                                    // CardView or a subclass of one, whatever its name suggests.
                                    id = R.id.constraintLayoutLimitMessage;
                                    CardView constraintLayoutLimitMessage = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (constraintLayoutLimitMessage != null) {
                                        id = R.id.daysKycTiersInputField;
                                        KycTierInputField daysKycTiersInputField = (KycTierInputField) ViewBindings.findChildViewById(rootView, id);
                                        if (daysKycTiersInputField != null) {
                                            id = R.id.errorMessageTextView;
                                            TextView errorMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (errorMessageTextView != null) {
                                                // financingSubmissionTextView and horizontalView,
                                                // checked next, must both exist but neither reaches
                                                // the constructor.
                                                id = R.id.financingSubmissionTextView;
                                                TextView financingSubmissionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (financingSubmissionTextView != null) {
                                                    id = R.id.horizontalView;
                                                    View horizontalView = ViewBindings.findChildViewById(rootView, id);
                                                    if (horizontalView != null) {
                                                        id = R.id.infoConstraintLayout;
                                                        ConstraintLayout infoConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (infoConstraintLayout != null) {
                                                            // Required but not kept.
                                                            id = R.id.infoImageView;
                                                            ImageView infoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (infoImageView != null) {
                                                                // Required but not kept; only the non-loyal message
                                                                // view below is stored.
                                                                id = R.id.maximumLimitMessageTextView;
                                                                TextView maximumLimitMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (maximumLimitMessageTextView != null) {
                                                                    id = R.id.maximumLimitNonLoyalMessageTextView;
                                                                    TextView maximumLimitNonLoyalMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (maximumLimitNonLoyalMessageTextView != null) {
                                                                        id = R.id.nestedScrollView;
                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (nestedScrollView != null) {
                                                                            id = R.id.nextButton;
                                                                            AppCompatButton nextButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                            if (nextButton != null) {
                                                                                id = R.id.progressBar;
                                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                if (progressBar != null) {
                                                                                    id = R.id.salesCodeKycTiersInputField;
                                                                                    KycTierInputField salesCodeKycTiersInputField = (KycTierInputField) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (salesCodeKycTiersInputField != null) {
                                                                                        id = R.id.salesFacilityKycTiersInputField;
                                                                                        KycTierInputField salesFacilityKycTiersInputField = (KycTierInputField) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (salesFacilityKycTiersInputField != null) {
                                                                                            id = R.id.salesHelpInfoSwitch;
                                                                                            Switch salesHelpInfoSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (salesHelpInfoSwitch != null) {
                                                                                                id = R.id.salesHelpTextView;
                                                                                                TextView salesHelpTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (salesHelpTextView != null) {
                                                                                                    id = R.id.seeMoreInfoTextView;
                                                                                                    TextView seeMoreInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (seeMoreInfoTextView != null) {
                                                                                                        id = R.id.selectSupplierButton;
                                                                                                        AppCompatButton selectSupplierButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (selectSupplierButton != null) {
                                                                                                            // shadowView and shopImageView must both be present,
                                                                                                            // though neither is stored.
                                                                                                            id = R.id.shadowView;
                                                                                                            View shadowView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (shadowView != null) {
                                                                                                                id = R.id.shopImageView;
                                                                                                                ImageView shopImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (shopImageView != null) {
                                                                                                                    id = R.id.supplierInfoGroup;
                                                                                                                    Group supplierInfoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (supplierInfoGroup != null) {
                                                                                                                        id = R.id.supplierNameTextView;
                                                                                                                        TextView supplierNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (supplierNameTextView != null) {
                                                                                                                            // The id ends in ConstraintLayout, but the field it
                                                                                                                            // fills is named supplierSelectionLayout.
                                                                                                                            id = R.id.supplierSelectionConstraintLayout;
                                                                                                                            ConstraintLayout supplierSelectionConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (supplierSelectionConstraintLayout != null) {
                                                                                                                                id = R.id.supplierTextView;
                                                                                                                                TextView supplierTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (supplierTextView != null) {
                                                                                                                                    id = R.id.titleToolbarTextView;
                                                                                                                                    TextView titleToolbarTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (titleToolbarTextView != null) {
                                                                                                                                        // viewOne and viewVertical, around viewTwo, are
                                                                                                                                        // checked only for presence. Only viewTwo is passed
                                                                                                                                        // on.
                                                                                                                                        id = R.id.viewOne;
                                                                                                                                        View viewOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (viewOne != null) {
                                                                                                                                            id = R.id.viewTwo;
                                                                                                                                            View viewTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (viewTwo != null) {
                                                                                                                                                id = R.id.viewVertical;
                                                                                                                                                View viewVertical = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (viewVertical != null) {
                                                                                                                                                    // Arguments keep the lookup order, with the views
                                                                                                                                                    // that are not stored left out. rootView is cast
                                                                                                                                                    // here, so a top view that is not a ConstraintLayout
                                                                                                                                                    // throws ClassCastException even after every lookup
                                                                                                                                                    // has succeeded.
                                                                                                                                                    return new ActivityApplyForKycBinding((ConstraintLayout) rootView, amountKycTiersInputFieldAmount, backImageView, chooseSupplierTextView, daysKycTiersInputField, errorMessageTextView, infoConstraintLayout, maximumLimitNonLoyalMessageTextView, nestedScrollView, nextButton, progressBar, salesCodeKycTiersInputField, salesFacilityKycTiersInputField, salesHelpInfoSwitch, salesHelpTextView, seeMoreInfoTextView, selectSupplierButton, supplierInfoGroup, supplierNameTextView, supplierSelectionConstraintLayout, supplierTextView, titleToolbarTextView, viewTwo);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. id then holds the id of the first view
            // that was missing.
            break missingId;
        }
        // getResourceName returns the full package:type/entry form. For example, if only
        // progressBar is absent, the message ends in ":id/progressBar".
        String missingId2 = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
