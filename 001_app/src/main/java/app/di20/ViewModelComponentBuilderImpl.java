/*
 * Builds the view-model component. Callers must set both a SavedStateHandle and a
 * ViewModelLifecycle, and each setter rejects null. build() fails if either is missing. The
 * resulting ViewModelComponent2 receives only the singleton and activity-retained components; the
 * handle and lifecycle are checked but never passed on.
 */
package app.di20;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Stays null until savedStateHandle() runs, and build() tests for that.
     */
    public SavedStateHandle savedStateHandle;
    public final AppComponent2 singletonCImpl;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(AppComponent2 appComponent2, ActivityRetainedCImpl activityRetainedCImpl2) {
        this.singletonCImpl = appComponent2;
        this.activityRetainedCImpl = activityRetainedCImpl2;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle2) {
        this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(savedStateHandle2);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle2) {
        this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelLifecycle2);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // The checks run in this order, so when neither value was set the error names
        // SavedStateHandle.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponent2(this.singletonCImpl, this.activityRetainedCImpl);
    }
}
