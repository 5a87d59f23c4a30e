/*
 * Declares the activity-scoped Hilt entry point whose one method injects a
 * SubmitResultItemProductActivity; the context listener reaches it by casting the activity's
 * component.
 */
package app.cart;

import com.teltatix.app.home.cart.add_item_product.submitresult.SubmitResultItemProductActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubmitResultItemProductActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubmitResultEntryPoint {
    void injectSubmitResultItemProduct(SubmitResultItemProductActivity subject);
}
