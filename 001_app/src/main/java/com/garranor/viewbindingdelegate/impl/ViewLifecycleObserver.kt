/*
 * Handles a view lifecycle for FragmentViewBindingDelegate. At destroy it unregisters itself,
 * hands the delegate's current binding to the callback held in a shared Ref, and then clears both
 * the callback and the binding.
 */
package com.garranor.viewbindingdelegate.impl

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Ref

internal class ViewLifecycleObserver(
  private val lifecycleOwner: LifecycleOwner,
  private val delegate: FragmentViewBindingDelegate<ViewBinding>,
  private val callbackRef: Ref.ObjectRef<((ViewBinding) -> Unit)?>,
  ) : DefaultLifecycleObserver {
  override fun onCreate(owner: LifecycleOwner) {}

  override fun onDestroy(owner: LifecycleOwner) {
    lifecycleOwner.lifecycle.removeObserver(this)

    // Pass the binding to the callback, then clear both.
    delegate.binding?.let { b ->
      callbackRef.element?.invoke(b)
    }
    // Cleared even when there was no binding, so in that case the callback is dropped without
    // being called.
    callbackRef.element = null
    // Clearing makes the delegate's next getValue bind the new view instead of reusing the old
    // one.
    delegate.binding = null
  }

  // region: unused
  override fun onPause(owner: LifecycleOwner) {}
  override fun onStop(owner: LifecycleOwner) {}
  override fun onStart(owner: LifecycleOwner) {}
  override fun onResume(owner: LifecycleOwner) {}
  // endregion
}
