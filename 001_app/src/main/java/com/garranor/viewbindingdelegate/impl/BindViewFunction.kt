/*
 * Turns a ViewBinding class into a function from View to binding: it looks up that class's method
 * in the shared cache and calls it with a null receiver.
 */
package com.garranor.viewbindingdelegate.impl

import android.view.View
import androidx.viewbinding.ViewBinding
import com.garranor.viewbindingdelegate.internal.CacheContainer

// Function <View, ViewBinding>
internal class BindViewFunction(private val viewBindingClazz: Class<ViewBinding>) : (View) -> ViewBinding {
  /**
   * The untyped reflective result is cast, so a non-binding return fails here.
   */
  override fun invoke(view: View): ViewBinding =
    @Suppress("UNCHECKED_CAST")
    CacheContainer.bindMethodCache[viewBindingClazz].invoke(null, view) as ViewBinding
}
