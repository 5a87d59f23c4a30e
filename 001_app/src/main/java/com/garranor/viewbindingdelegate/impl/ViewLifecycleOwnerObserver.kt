package com.garranor.viewbindingdelegate.impl

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Ref

/**
 * Hears each new view lifecycle owner of the fragment and watches that view's lifecycle, so the
 * binding is handed to the destroy callback and dropped when the view goes.
 */
internal class ViewLifecycleOwnerObserver(
  private val delegate: FragmentViewBindingDelegate<*>,
) : Observer<LifecycleOwner?> {
  override fun onChanged(value: LifecycleOwner?) {
    val owner = value ?: return
    @Suppress("UNCHECKED_CAST")
    val bindingDelegate = delegate as FragmentViewBindingDelegate<ViewBinding>
    val callbackRef = Ref.ObjectRef<((ViewBinding) -> Unit)?>().apply { element = bindingDelegate.destroyCallback }
    owner.lifecycle.addObserver(ViewLifecycleObserver(owner, bindingDelegate, callbackRef))
  }
}
