/*
 * View-scoped subcomponent with no modules of its own. Its @ViewScoped bindings live per instance.
 */
package app.di20;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class ViewScopedComponent implements ViewComponent, GeneratedComponent {
}
