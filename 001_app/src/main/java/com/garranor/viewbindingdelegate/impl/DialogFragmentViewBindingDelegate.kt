/*
 * Holds only a private lifecycle observer that nothing in this class creates or registers. Its
 * create and destroy callbacks throw NullPointerException, and its pause, stop, start and resume
 * callbacks do nothing.
 */
package com.garranor.viewbindingdelegate.impl

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [androidx.fragment.app.DialogFragment] delegate for [ViewBinding] property.
 */
internal class DialogFragmentViewBindingDelegate {

  private class FragmentLifecycleObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
      throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
      throw NullPointerException()
    }

    // region: unused
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    // endregion
  }
}
