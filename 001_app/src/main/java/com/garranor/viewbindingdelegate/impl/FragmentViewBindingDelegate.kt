package com.garranor.viewbindingdelegate.impl

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.ui.util.AppHelpers

/**
 * Caches one binding per fragment view and rebuilds it when the fragment gets a new view.
 */
internal class FragmentViewBindingDelegate<T : ViewBinding>(
  private val fragment: Fragment,
  private val viewBinder: (View) -> T,
  destroyCallback: ((T) -> Unit)?,
) : ReadOnlyProperty<Fragment, T> {
  /**
   * The [ViewBinding] of the fragment's current view, created lazily on demand.
   * [binding] is cleared when the fragment's view lifecycle or the [fragment] is destroyed.
   */
  var binding: T? = null

  /**
   * Callback for the [binding] when the fragment's view is destroyed; cleared when the [fragment] is destroyed.
   */
  var destroyCallback: ((T) -> Unit)? = destroyCallback

  init {
    // LifecycleRegistry.addObserver requires the main thread, so construction must happen there.
    AppHelpers.ensureMainThread()

    // Registering in init still delivers onCreate later, because the registry replays missed
    // events to new observers.
    fragment.lifecycle.addObserver(FragmentLifecycleObserver())
  }

  override operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    // return cached binding if fragment's view hasn't been changed.
    binding?.let { b ->
      if (b.root === thisRef.view) {
        return b
      }
      binding = null
    }

    // We cannot access ViewBinding in onDestroyView as property delegate.
    // check if fragment's viewLifecycleOwner is at least INITIALIZED or not.
    val isAtLeastInitialized =
      fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
    // DESTROYED ranks below INITIALIZED, so this fails only after the view lifecycle has been
    // destroyed.
    check(isAtLeastInitialized) {
      "Attempt to get view binding when fragment view is destroyed.\n\n" +
        "Since version `1.0.0-alpha03 - Feb 16, 2021`, we cannot access ViewBinding delegate property " +
        "in onDestroyView(). " +
        "Recommended way is passing a lambda to `onDestroyView: (T.() -> Unit)? = null` parameter " +
        "of extension functions, eg.\n" +
        "\n" +
        "private val binding by viewBinding<FragmentFirstBinding> { /*this: FragmentFirstBinding*/\n" +
        "  button.setOnClickListener(null)\n" +
        "  recyclerView.adapter = null\n" +
        "}\n" +
        "In more detail: https://github.com/hoc081098/ViewBindingDelegate#note\n"
    }

    // The view is null before onCreateView or when onCreateView returned null.
    return checkNotNull(thisRef.view) {
      """Fragment $thisRef did not return a View from onCreateView() or this was called before onCreateView().
          |Fragment's view must be not null before access `ViewBinding` property. This can be done easily with constructor:
          |
          |public androidx.fragment.app.Fragment(@LayoutRes int contentLayoutId) { ... }
          |
          |eg.
          |
          |class FirstFragment : Fragment(R.layout.fragment_first) { ... }
          |
          |In more detail: https://github.com/hoc081098/ViewBindingDelegate#note
          |
        """.trimMargin()
    }
      .let { view ->
        // view is not null here
        viewBinder(view)
      }
      .also { b ->
        // cache binding
        binding = b
      }
  }

  private inner class FragmentLifecycleObserver : DefaultLifecycleObserver {
    private val viewLifecycleObserver = ViewLifecycleOwnerObserver(delegate = this@FragmentViewBindingDelegate)

    override fun onCreate(owner: LifecycleOwner) {
      // The observer needs no owner, so it hears every view owner across view recreations.
      fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {

      // An observeForever registration is never removed automatically, so it would outlive the
      // fragment without this.
      fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleObserver)

      fragment.lifecycle.removeObserver(this)
      binding = null
      // Clearing the callback releases whatever its lambda captured.
      destroyCallback = null
    }

    // region: unused
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    // endregion
  }
}
