/*
 * Exposes the categories repository and passes its io dispatcher on to BaseViewModel.
 */
package mc

import com.teltatix.app.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher

class SkuCategoriesViewModel(
    val repository: SkuCategoriesRepository,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher)
