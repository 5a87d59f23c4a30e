package com.garranor.viewbindingdelegate.impl

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Ref

/**
 * Watches the fragment's view owners: each new view lifecycle gets a [ViewLifecycleObserver] that
 * hands the binding to the destroy callback and clears it when that view is destroyed.
 */
internal class ViewLifecycleOwnerObserver(
  private val delegate: FragmentViewBindingDelegate<*>,
) : Observer<LifecycleOwner?> {
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(value: LifecycleOwner?) {
    val owner = value ?: return
    val callbackRef = Ref.ObjectRef<((ViewBinding) -> Unit)?>()
    callbackRef.element = delegate.destroyCallback as ((ViewBinding) -> Unit)?
    owner.lifecycle.addObserver(
      ViewLifecycleObserver(owner, delegate as FragmentViewBindingDelegate<ViewBinding>, callbackRef)
    )
  }
}
