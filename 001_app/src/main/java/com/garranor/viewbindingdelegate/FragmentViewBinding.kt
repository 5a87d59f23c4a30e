package com.garranor.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garranor.viewbindingdelegate.impl.FragmentViewBindingDelegate
import kotlin.properties.ReadOnlyProperty

/**
 * A fragment's view binding, made by [bind] from its current view; [onDestroyView] gets the
 * binding when that view is destroyed.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    bind: (View) -> T,
    onDestroyView: (T.() -> Unit)? = null
): ReadOnlyProperty<Fragment, T> {
    val delegate = FragmentViewBindingDelegate(this, bind, onDestroyView)
    return ReadOnlyProperty { thisRef, property -> delegate.getValue(thisRef, property) }
}
