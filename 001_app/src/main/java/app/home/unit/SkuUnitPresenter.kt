package app.home.unit

import app.di20.BaseViewModel

/**
 * Uses BaseViewModel's no-argument constructor, unlike SkuCategoriesViewModel, which supplies a
 * dispatcher.
 */
class SkuUnitPresenter : BaseViewModel()
