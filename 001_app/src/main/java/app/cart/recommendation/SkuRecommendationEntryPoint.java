/*
 * Hilt entry point installed in ActivityComponent. ActivityInjectionListener casts an activity's
 * generated component to this interface and calls injectSkuRecommendation to inject a
 * SkuRecommendationActivity.
 */
package app.cart.recommendation;

import com.teltatix.app.home.cart.ordering.final_cart.recommendation.SkuRecommendationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SkuRecommendationActivity.class)
@GeneratedEntryPoint
public interface SkuRecommendationEntryPoint {
	void injectSkuRecommendation(SkuRecommendationActivity skuRecommendationActivity);
}
