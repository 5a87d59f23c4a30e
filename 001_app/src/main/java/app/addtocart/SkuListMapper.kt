/*
 * Wraps a downstream collector so that the items of each PagingData emission pass through
 * ClearExceededDiscountCoroutine before being forwarded.
 */
package app.addtocart

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every emitted page through [ClearExceededDiscountCoroutine]
 * before handing it to [collector].
 */
internal class SkuListMapper<T : Any>(
    private val collector: FlowCollector<PagingData<SkuItem>>,
    private val viewModel: AddToCartViewModel
) : FlowCollector<PagingData<SkuItem>> {
    override suspend fun emit(value: PagingData<SkuItem>) {
        // PagingData.map applies the transform to items as their pages load, and a new transformer
        // instance is created for each emission.
        val data: PagingData<SkuItem> =
            value.map(ClearExceededDiscountCoroutine())

        collector.emit(data)
    }
}
