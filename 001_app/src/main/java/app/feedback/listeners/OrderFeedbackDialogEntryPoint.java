/*
 * Declares the Hilt entry point, installed in the fragment component, through which the feedback
 * dialog's fields are injected.
 */
package app.feedback.listeners;

import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = OrderFeedbackDialog.class
)
public interface OrderFeedbackDialogEntryPoint {
    void inject(OrderFeedbackDialog dialog);
}
