/*
 * BaseViewModel subclass with no members, built with BaseViewModel's no-argument constructor.
 */
package app.home.unit

import com.teltatix.app.base.BaseViewModel

class SkuUnitPresenter : BaseViewModel()
