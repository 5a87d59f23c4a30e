/*
 * Entry point installed in Hilt's fragment component that exposes member injection for the
 * online-order photo guide fragment; callers reach it by casting that fragment's component.
 */
package guide2;

import com.teltatix.app.kyc_v2.guide.bridabex.online_order.FotoOnlineOrderGuideFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FotoOnlineOrderGuideFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FotoOnlineOrderEntryPoint {
  void inject(FotoOnlineOrderGuideFragment fotoOnlineOrderGuideFragment);
}
