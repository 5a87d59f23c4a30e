package orderfilter

import app.delegate.Wrapper
import order.data.OrderRepository

/**
 * Hands the order repository to the unit-variant view model, which unwraps it to reach the
 * order API.
 */
class FilterAdapter(val repository: OrderRepository) : Wrapper {
    override fun unwrap(): Any = repository
}
