/*
 * Hilt entry point on the activity component whose one method fills a BusinessProfileActivity's
 * injected members; the inject listener casts the generated component to it.
 */
package app.businessprofile;

import com.teltatix.app.home.cart.non_bridabex.business_profile.BusinessProfileActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BusinessProfileActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface BusinessProfileInjector {
    void injectBusinessProfile(BusinessProfileActivity businessProfileActivity);
}
