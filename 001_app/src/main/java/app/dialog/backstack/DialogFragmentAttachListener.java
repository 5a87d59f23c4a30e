/*
 * Runs as each child fragment is attached and adds the navigator's lifecycleObserver to that
 * fragment, but only when its tag is still pending in navigator.fragmentTags.
 */
package app.dialog.backstack;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.l0_2;

import ix.g0_2;
import ix.m_2;

import java.util.LinkedHashSet;

public final class DialogFragmentAttachListener implements l0_2 {

    public final DialogNavigator navigator;

    public DialogFragmentAttachListener(DialogNavigator navigator) {
        this.navigator = navigator;
    }

    @Override // androidx.fragment.app.l0_2
    public final void a(h0_2 manager, Fragment childFragment) {
        DialogNavigator navigator = this.navigator;
        m_2.g(navigator, "this$0");
        m_2.g(childFragment, "childFragment");
        // Removing the tag uses it up, so a later fragment attached with the same tag gets no
        // observer unless the tag is added back.
        LinkedHashSet fragmentTags = navigator.fragmentTags;
        String tag = childFragment.getTag();
        g0_2.a(fragmentTags);
        // Only fragments whose tag was pending get the lifecycle observer
        if (fragmentTags.remove(tag)) {
            childFragment.getLifecycle().a(navigator.lifecycleObserver);
        }
    }
}
