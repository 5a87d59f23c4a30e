/*
 * Queues a SKU request on the view model's channel. When isAssort is false it is sent at once;
 * otherwise it is sent after a one-second delay.
 */
package app.addtocart

import com.teltatix.app.network.model.SkuRequest
import kotlinx.coroutines.delay

@Suppress("unused")
private suspend fun fetchSkuListCoroutine(
    vm: AddToCartViewModel,
    isAssort: Boolean,
    skuRequestBuilderParam: SkuRequest
) {
    if (!isAssort) {
        vm.requestChannel.send(skuRequestBuilderParam)
    } else {
        delay(1000L)
        val name = skuRequestBuilderParam.name
        // A null name sends nothing. A name shorter than 3 characters after trimming, such as " ab
        // ", is cleared to empty before it is sent.
        if (name != null) {
            if (name.trim().length >= 3) {
                vm.requestChannel.send(skuRequestBuilderParam)
            } else {
                skuRequestBuilderParam.name = ""
                vm.requestChannel.send(skuRequestBuilderParam)
            }
        }
    }
}
