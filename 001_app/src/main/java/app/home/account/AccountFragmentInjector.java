/*
 * Hilt entry point installed in FragmentComponent, through which an AccountFragment gets its
 * injected members by way of inject.
 */
package app.home.account;

import com.teltatix.app.home.account.AccountFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = AccountFragment.class)
public interface AccountFragmentInjector {
  void inject(AccountFragment fragment);
}
