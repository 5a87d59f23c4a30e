package com.garranor.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garranor.viewbindingdelegate.impl.FragmentViewBindingDelegate
import kotlin.properties.ReadOnlyProperty

/**
 * The fragment's view binding made by [bind] from its view, kept until that view is destroyed;
 * [onDestroyView] then gets the binding once more.
 */
fun <T : ViewBinding> Fragment.viewBinding(
  bind: (View) -> T,
  onDestroyView: (T.() -> Unit)? = null,
): ReadOnlyProperty<Fragment, T> = FragmentViewBindingDelegate(this, bind, onDestroyView)
