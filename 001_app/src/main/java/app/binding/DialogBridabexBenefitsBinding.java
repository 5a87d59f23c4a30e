/*
 * Binds the dialog_bridabex_benefits layout. bind checks seventeen required IDs one after another,
 * going one nesting level deeper per success. It keeps only seven of them plus the root: three
 * buttons, the bottom layout, the shadow view, and two nested bindings for the footer and header
 * includes. The remaining text and image views are validated but reachable only through getRoot().
 * The first absent ID stops the chain and is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * A view binding for <code>dialog_bridabex_benefits.xml</code> layout file.
 */
@SuppressWarnings("ALL")
public final class DialogBridabexBenefitsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatButton applyForBridaBexButton;

  /**
   * Nested footer binding; exposes the company name text view checked by
   * CompanyFooterLayoutBinding.bind.
   */
  @NonNull
  public final CompanyFooterLayoutBinding companyFooter;

  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  /**
   * Nested binding built by DialogHeaderBinding.bind from the header include's root.
   */
  @NonNull
  public final DialogHeaderBinding headerInclude;

  @NonNull
  public final AppCompatButton laterButton;

  @NonNull
  public final View shadowView;

  /**
   * companyFooter holds the binding found under the teltatixFooterInclude ID. headerInclude holds
   * the one found under headerInclude.
   */
  public DialogBridabexBenefitsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton applyButton,
      @NonNull final AppCompatButton applyForBridaBexButton,
      @NonNull final CompanyFooterLayoutBinding companyFooter,
      @NonNull final ConstraintLayout bottomConstraintLayout,
      @NonNull final DialogHeaderBinding headerInclude,
      @NonNull final AppCompatButton laterButton, @NonNull final View shadowView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.applyForBridaBexButton = applyForBridaBexButton;
    this.companyFooter = companyFooter;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.headerInclude = headerInclude;
    this.laterButton = laterButton;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBridabexBenefitsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent gives layout params only; when attachToParent is true, the root is added afterwards,
    // which requires parent to be non-null.
    final View root = inflater.inflate(R.layout.dialog_bridabex_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBridabexBenefitsBinding bind(@NonNull final View rootView) {
    // Receives the ID of the first view that fails its lookup; the chain below decides which one
    // that is.
    int missingId;
    final AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, R.id.applyButton);
    if (applyButton == null) {
      missingId = R.id.applyButton;
    }
    else {
      final AppCompatButton applyForBridaBexButton = ViewBindings.findChildViewById(rootView, R.id.applyForBridaBexButton);
      if (applyForBridaBexButton == null) {
        missingId = R.id.applyForBridaBexButton;
      }
      else {
        // applyNowTextView is the first of ten views checked for presence only; none of the ten is
        // stored in a field.
        if (ViewBindings.findChildViewById(rootView, R.id.applyNowTextView) == null) {
          missingId = R.id.applyNowTextView;
        }
        else {
          final View footerInclude = ViewBindings.findChildViewById(rootView, R.id.teltatixFooterInclude);
          if (footerInclude == null) {
            missingId = R.id.teltatixFooterInclude;
          }
          else {
            // The footer binding is kept, and its bind throws on its own missing views before any
            // of the benefit views below are checked.
            final CompanyFooterLayoutBinding footerInclude2 = CompanyFooterLayoutBinding.bind(footerInclude);
            if (ViewBindings.findChildViewById(rootView, R.id.benefitConstraintLayout) == null) {
              missingId = R.id.benefitConstraintLayout;
            }
            else {
              if (ViewBindings.findChildViewById(rootView, R.id.benefitsYouGetTextView) == null) {
                missingId = R.id.benefitsYouGetTextView;
              }
              else {
                if (ViewBindings.findChildViewById(rootView, R.id.bgImageView) == null) {
                  missingId = R.id.bgImageView;
                }
                else {
                  // Of the views checked between the footer and header includes, only this
                  // container is stored.
                  final ConstraintLayout bottomConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.bottomConstraintLayout);
                  if (bottomConstraintLayout == null) {
                    missingId = R.id.bottomConstraintLayout;
                  }
                  else {
                    if (ViewBindings.findChildViewById(rootView, R.id.envelopeBenefitTextView) == null) {
                      missingId = R.id.envelopeBenefitTextView;
                    }
                    else {
                      if (ViewBindings.findChildViewById(rootView, R.id.financingBenefitTextView) == null) {
                        missingId = R.id.financingBenefitTextView;
                      }
                      else {
                        if (ViewBindings.findChildViewById(rootView, R.id.financingImageView) == null) {
                          missingId = R.id.financingImageView;
                        }
                        else {
                          final View headerInclude = ViewBindings.findChildViewById(rootView, R.id.headerInclude);
                          if (headerInclude == null) {
                            missingId = R.id.headerInclude;
                          }
                          else {
                            // The header binding is built before laterButton is looked up, so a
                            // view missing inside the header is reported instead of a missing
                            // laterButton.
                            final DialogHeaderBinding headerInclude2 = DialogHeaderBinding.bind(headerInclude);
                            final AppCompatButton laterButton = ViewBindings.findChildViewById(rootView, R.id.laterButton);
                            if (laterButton == null) {
                              missingId = R.id.laterButton;
                            }
                            else {
                              if (ViewBindings.findChildViewById(rootView, R.id.paperBenefitTextView) == null) {
                                missingId = R.id.paperBenefitTextView;
                              }
                              else {
                                if (ViewBindings.findChildViewById(rootView, R.id.paperImageView) == null) {
                                  missingId = R.id.paperImageView;
                                }
                                else {
                                  if (ViewBindings.findChildViewById(rootView, R.id.readEnvelopeImageView) == null) {
                                    missingId = R.id.readEnvelopeImageView;
                                  }
                                  else {
                                    // shadowView is the last check; reaching the return means all
                                    // seventeen top-level IDs and both includes were found.
                                    final View shadowView = ViewBindings.findChildViewById(rootView, R.id.shadowView);
                                    if (shadowView == null) {
                                      missingId = R.id.shadowView;
                                    }
                                    else {
                                      // Three parameters share the AppCompatButton type, so
                                      // swapped button arguments would still compile; the order
                                      // must follow the constructor's parameter list.
                                      return new DialogBridabexBenefitsBinding((ConstraintLayout) rootView, applyButton, applyForBridaBexButton, footerInclude2, bottomConstraintLayout, headerInclude2, laterButton, shadowView);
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
    // Example: with both bgImageView and laterButton absent, only bgImageView is reported, because
    // the chain stops at the first failure.
    final String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
