/*
 * Keeps dialog fragments in step with the navigator's back stack, which it reads afresh from
 * navigator.state() on every event. On ON_CREATE, a fragment whose tag matches no entry gets a1()
 * called on it. On ON_STOP, once p1().isShowing() is false, the newest entry with the fragment's
 * tag is passed to navigator.popEntry. All other events are ignored.
 */
package app.dialog.backstack;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.n_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

import ix.m_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import navigation.BackStackEntry;

public final class DialogBackStackObserver implements u_2 {

    public final DialogNavigator navigator;

    public DialogBackStackObserver(DialogNavigator navigator) {
        this.navigator = navigator;
    }

    @Override // androidx.lifecycle.u_2
    public final void onStateChanged(w_2 source, n_2.a_2 event) {
        DialogNavigator navigator = this.navigator;
        m_2.g(navigator, "this$0");
        if (event == n_2.a_2.ON_CREATE) {
            // The source is cast without a check, so this observer must only be added to
            // DialogFragment lifecycles; any other owner raises ClassCastException.
            DialogFragment fragment = (DialogFragment) source;
            Iterable backStack = (Iterable) navigator.state().backStack.getValue();
            boolean found = false;
            // An empty collection skips the scan and leaves found false, while any non-collection
            // iterable is always scanned.
            if (!(backStack instanceof Collection) || !((Collection) backStack).isEmpty()) {
                Iterator iterator = backStack.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        found = false;
                        break;
                    }
                    BackStackEntry candidate = (BackStackEntry) iterator.next();
                    if (m_2.b(candidate.tag, fragment.getTag())) {
                        found = true;
                        break;
                    }
                }
            }
            // A dialog without a back stack entry is dismissed right away
            if (!found) {
                fragment.a1();
                return;
            }
            return;
        }
        if (event != n_2.a_2.ON_STOP) {
            return;
        }
        DialogFragment dialogFragment = (DialogFragment) source;
        // A stop while p1().isShowing() is still true returns early, so nothing is popped until it
        // reports false.
        if (dialogFragment.p1().isShowing()) {
            return;
        }
        List<BackStackEntry> backStack = (List) navigator.state().backStack.getValue();
        Object lastMatch = null;
        // The scan runs from the end, so the newest matching entry wins: for tags [x, y, x], the
        // entry at index 2 is popped, not the one at index 0.
        ListIterator iterator = backStack.listIterator(backStack.size());
        while (true) {
            if (!iterator.hasPrevious()) {
                lastMatch = null;
                break;
            }
            Object element = iterator.previous();
            BackStackEntry candidate = (BackStackEntry) element;
            if (m_2.b(candidate.tag, dialogFragment.getTag())) {
                lastMatch = element;
                break;
            }
        }
        BackStackEntry entry = (BackStackEntry) lastMatch;
        // If no entry matches, a repeated stop throws instead of popping.
        if (entry == null) {
            String message = "Dialog " + dialogFragment + " has already been popped off of the Navigation back stack";
            throw new IllegalStateException(message.toString());
        }
        if (!m_2.b(ww.w_2.n0(backStack), entry)) {
            dialogFragment.toString();
        }
        navigator.popEntry(entry, false);
    }
}
