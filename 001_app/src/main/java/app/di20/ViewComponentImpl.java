/*
 * Concrete, stateless view component created by ViewComponentBuilderImpl.build().
 */
package app.di20;

public final class ViewComponentImpl extends ViewScopedComponent {
    public ViewComponentImpl() {
    }
}
