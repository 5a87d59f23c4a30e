/*
 * Registers ViewWithFragmentScopedComponent as a subcomponent, exempt from Hilt's install-in
 * check.
 */
package app.di20;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = {ViewWithFragmentScopedComponent.class})
@DisableInstallInCheck
public interface ViewWithFragmentModule {
}
