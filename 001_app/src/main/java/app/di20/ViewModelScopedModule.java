/*
 * Registers ViewModelScopedComponent as a subcomponent, exempt from Hilt's install-in check.
 */
package app.di20;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = {ViewModelScopedComponent.class})
@DisableInstallInCheck
public interface ViewModelScopedModule {
}
