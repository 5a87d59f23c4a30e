/*
 * Builds view components. view() stores a non-null view, and build() requires one before returning
 * a new ViewComponentImpl. The constructor accepts the parent components but keeps none of them,
 * so the built component has no link to its parents.
 */
package app.di20;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    public View view;

    public ViewComponentBuilderImpl(AppComponent2 appComponent2, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
    }

    @Override
    public final ViewComponentBuilder view(View view2) {
        this.view = (View) Preconditions.checkNotNull(view2);
        return this;
    }

    @Override
    public final ViewComponent build() {
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewComponentImpl();
    }
}
