package app.home.draftorder

import app.cart.orders.OrderRepository
import com.teltatix.app.base.BaseViewModel

/**
 * ViewModel for [DraftOrderDialog].
 *
 * The network calls are made by [GetDraftOrdersSuspendFunction] and [DeleteDraftOrdersSuspendFunction].
 */
class DraftOrderDialogViewModel(
    val repository: OrderRepository
) : BaseViewModel()
