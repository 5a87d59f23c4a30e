/*
 * Stateless view-with-fragment component declaring no fields or bindings of its own.
 */
package app.di20;

public final class ViewWithFragmentComponent2 extends ViewWithFragmentScopedComponent {
  public ViewWithFragmentComponent2() {
  }
}
