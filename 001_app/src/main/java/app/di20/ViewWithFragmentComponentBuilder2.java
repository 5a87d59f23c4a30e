/*
 * Builder Hilt uses to create a view-with-fragment component. view() must be given a non-null view
 * before build(), which checks that requirement and returns a new empty component.
 */
package app.di20;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentComponentBuilder2 implements ViewWithFragmentComponentBuilder {
  public View view;

  public ViewWithFragmentComponentBuilder2(AppComponent2 app, ActivityRetainedCImpl vm18Component2,
      ActivityCImpl vm18Component3, FragmentComponentImpl vm18Component4) {
  }

  @Override
  public final ViewWithFragmentComponentBuilder view(View view) {
    // checkNotNull throws NullPointerException at once on a null view, so the failure surfaces
    // here rather than in build().
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public final ViewWithFragmentComponent build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewWithFragmentComponent2();
  }
}
