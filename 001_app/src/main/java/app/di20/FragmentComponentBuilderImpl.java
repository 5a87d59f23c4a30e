/*
 * Builds the fragment-level component. The caller passes a fragment to fragment(), then build()
 * checks that one was set and creates a FragmentComponentImpl that shares the singleton,
 * activity-retained and activity components given to the constructor.
 */
package app.di20;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public Fragment fragment;
    public final ActivityCImpl activityCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final AppComponent2 singletonCImpl;

    public FragmentComponentBuilderImpl(AppComponent2 appComponent2, ActivityRetainedCImpl activityRetainedCImpl2, ActivityCImpl activityCImpl2) {
        this.singletonCImpl = appComponent2;
        this.activityRetainedCImpl = activityRetainedCImpl2;
        this.activityCImpl = activityCImpl2;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment2) {
        // checkNotNull throws on null, so a missing fragment is caught here instead of at build().
        this.fragment = (Fragment) Preconditions.checkNotNull(fragment2);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        // The fragment is only checked for presence. It is not passed to the new component, which
        // holds just the three parent components.
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new FragmentComponentImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl);
    }
}
