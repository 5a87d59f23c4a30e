/*
 * Supplies an Activity's ViewBinding property by binding the first child of the
 * android.R.id.content frame, which is the root of whatever was set as content view. The result is
 * cached, so the first getValue after the content view exists builds the binding and every later
 * read returns that same object. The cache is never cleared, so a later setContentView does not
 * change it.
 */
package com.garranor.viewbindingdelegate.impl

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty
import app.ui.util.AppHelpers

/**
 * An [Activity] delegate for [ViewBinding] property.
 */
internal class ActivityViewBindingDelegate<T : ViewBinding>(
  private val viewBinder: (View) -> T,
) {
  /**
   * [ViewBinding] created lazily on demand.
   */
  private var binding: T? = null

  /**
   * Checked at construction, so the delegate has to be created on the thread
   * AppHelpers.ensureMainThread expects.
   */
  init { AppHelpers.ensureMainThread() }

  operator fun getValue(thisRef: Activity, property: KProperty<*>): T {
    // return cached binding
    binding?.let { return it }

    // checkNotNull throws IllegalStateException if the content frame has no child yet, for example
    // when read before setContentView; nothing is cached then, so a later read can still succeed.
    return checkNotNull(thisRef.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)) {
      """Content view of Activity $thisRef must be not null before access ViewBinding property. This can be done easily with constructor:
            |
            |public androidx.appcompat.app.AppCompatActivity(@LayoutRes int contentLayoutId) { ... }
            |
            |eg.
            |
            |class MainActivity : AppCompatActivity(R.layout.activity_main) { ... }
            |
            |In more detail: https://github.com/hoc081098/ViewBindingDelegate#note
            |
          """.trimMargin()
    }
      .let { contentView ->
        // contentView is not null here
        viewBinder(contentView)
      }.also { b ->
        // cache binding
        binding = b
      }
  }
}
