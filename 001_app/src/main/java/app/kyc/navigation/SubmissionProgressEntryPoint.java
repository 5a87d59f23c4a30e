/*
 * Declares a Hilt entry point installed in the fragment component and linked by OriginatingElement
 * to SubmissionProgressFragment. It exposes one method that takes no arguments.
 */
package app.kyc.navigation;

import com.teltatix.app.stilib.ui.fragment.kyc.minimum.SubmissionProgressFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SubmissionProgressFragment.class)
public interface SubmissionProgressEntryPoint {
    void injectSubmissionProgressFragment();
}
