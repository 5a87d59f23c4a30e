/*
 * Hilt entry point on the fragment component, tied by its annotations to RegularLimitFragment,
 * declaring the method through which that fragment is injected.
 */
package app.loanlimit;

import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RegularLimitFragment.class
)
@GeneratedEntryPoint
public interface RegularLimitEntryPoint {
  void injectRegularLimitFragment(RegularLimitFragment regularLimitFragment);
}
