/*
 * Presenter bound to an ApiCallback view, adding nothing to BasePresenter.
 */
package app.home.order

import app.callback3.ApiCallback
import app.di20.BasePresenter

class OrderPresenter(orderView: ApiCallback) : BasePresenter<ApiCallback>(orderView)
