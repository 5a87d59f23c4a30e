/*
 * Hilt entry point in FragmentComponent tied to BiayaAdminInfoDialog; its inject takes no
 * argument, unlike AccountFragmentInjector's inject, which receives the fragment.
 */
package promo;

import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.BiayaAdminInfoDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = BiayaAdminInfoDialog.class)
public interface BiayaAdminInfoInjector {
  void inject();
}
