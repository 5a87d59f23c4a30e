/*
 * A Hilt entry point, installed in the fragment component and tied by OriginatingElement to
 * DialogCompanyInfo, that declares a single no-argument inject method.
 */
package app.listeners;

import com.teltatix.app.auth.profile.dialog.openapp.DialogCompanyInfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = DialogCompanyInfo.class)
public interface CompanyInfoEntryPoint {
    void inject();
}
