package mc

import app.di20.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The fetch reads networkService through repository, so this property stays public.
 */
class SkuCategoriesViewModel(
    val repository: SkuCategoriesRepository,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher)
