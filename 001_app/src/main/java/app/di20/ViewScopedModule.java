/*
 * Registers ViewScopedComponent as a subcomponent, exempt from Hilt's install-in check.
 */
package app.di20;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = {ViewScopedComponent.class})
@DisableInstallInCheck
public interface ViewScopedModule {
}
