/*
 * Builds ViewModels from a map of providers keyed by class. create looks up the exact class first,
 * then the first entry whose key is the requested class or a subclass of it. It throws
 * IllegalArgumentException when no entry matches.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
        private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var t: Provider<out ViewModel>? = creators[modelClass]
        if (t == null) {
            t = creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            if (t == null) {
                throw IllegalArgumentException("unknown model class $modelClass")
            }
        }
        // Any exception from the provider is rethrown wrapped in a RuntimeException.
        try {
            return t.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
