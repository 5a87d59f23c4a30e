package com.teltatix.app.home.cart.ordering.final_cart.recommendation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cart.recommendation.HiltBaseActivity
import app.cart.recommendation.RecommendationSkuAdapter
import app.cart.recommendation.RecommendationSkuViewModel
import app.binding2.ActivitySkuRecommendationBinding
import utils.PriceFormatter
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.network.model.UnitQuantity
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import dagger.hilt.android.AndroidEntryPoint
import quantity.UnitQuantityFormatter
import ui.diffcallbacks.SkuItemDiffCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SkuRecommendationActivity : HiltBaseActivity(), RecommendationSkuAdapter.SkuActionListener,
    ChooseUnitVariantDialog.Listener {

    var binding: ActivitySkuRecommendationBinding? = null
    private lateinit var viewModel: RecommendationSkuViewModel
    var adapter: RecommendationSkuAdapter? = null
    private var summary: Triple<Int?, Int?, Double?> = Triple(0, 0, 0.0)
    private var isSkuDialogShown: Boolean? = false
    /**
     * An empty string when the supplierId extra is missing.
     */
    private val supplierId by lazy {
        intent.getStringExtra("supplierId").orEmpty()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val unitQuantityMapper = UnitQuantityFormatter()

    override fun onSkuSelected(
        sku: SkuItemByNameResponse.DataItem,
        isReactivated: Boolean,
        merchantCategoryName: String
    ) {
        trackEvent("Clicked on Tambah on Basket recommendation Page", "")
        val isFromSeeMoreSku = intent.getBooleanExtra("IS_SEE_MORE_SKU", false)
        // Falls back to -1 when no orderId extra is present.
        val orderId = intent?.getIntExtra("orderId", -1) ?: -1
        val dialog = ChooseUnitVariantDialog.newInstance(
            skuMultiVariant = sku,
            orderId = orderId,
            imsEnabled = isReactivated,
            merchantCategoryName = merchantCategoryName,
            supplierId = supplierId,
            isSeeMoreSku = isFromSeeMoreSku
        )
        dialog.show(supportFragmentManager, "ChooseUnitVariantDialog")
    }

    override fun onOrderItemConverted(convertUniResponse: ConvertUnitAndCreateOrderItemResponse) {
        // The recommendations are refetched first, so the list reflects the converted units while
        // the snackbar shows.
        loadRecommendations()
        // Only units with a non-null, non-zero final quantity reach the snackbar. For example,
        // final quantities 3, 0 and null yield one entry. A null data or unitRequests gives an
        // empty list.
        val reqs = convertUniResponse.data?.unitRequests
            ?.filter { it.finalQty != null && it.finalQty != 0 }
            ?.map {
                UnitQuantity(
                    it.id,
                    it.unitOfQuantity?.unitOfQty.orEmpty(),
                    -1,
                    it.finalQty ?: 0,
                    0.0,
                    null
                )
            }.orEmpty()
        showSnackbar(unitQuantityMapper.formatQuantityList(reqs))
    }

    private fun loadRecommendations() {
        setProgressVisible(true)
        val orderId = intent?.getIntExtra("orderId", -1) ?: -1
        viewModel.fetchRecommendationSku(supplierId, orderId)
    }

    override fun onDismissRequested() {
        loadRecommendations()
    }

    override fun onBackPressed() {
        // Back returns RESULT_OK. The continue button finishes without setting a result.
        setResult(Activity.RESULT_OK)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySkuRecommendationBinding.inflate(layoutInflater, null, false).also {
            setContentView(it.root)
        }

        viewModel = ViewModelProvider(this, viewModelFactory)[RecommendationSkuViewModel::class.java]
        val supplierName = intent?.getStringExtra("supplierName")

        binding?.apply {
            titleToolbarTextView.text = getString(R.string.recommended_from_supplier_name, supplierName)
            backImageView.setOnClickListener { onBackPressed() }
            continueButton.setOnClickListener { finish() }
        }

        binding?.skuRecommendationItemsRecyclerView?.apply {
            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            adapter = RecommendationSkuAdapter(SkuItemDiffCallback(), this@SkuRecommendationActivity).also {
                this@SkuRecommendationActivity.adapter = it
            }
        }

        // Progress follows only the paging refresh state. Appends do not toggle it.
        adapter?.addLoadStateListener { loadStates ->
            setProgressVisible(loadStates.refresh is LoadState.Loading)
        }

        // This initial fetch bypasses loadRecommendations, so progress is not forced on. The load
        // state listener alone drives it here.
        viewModel.fetchRecommendationSku(supplierId, intent?.getIntExtra("orderId", -1) ?: -1)

        lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when newer PagingData arrives.
            viewModel.recommendations.collectLatest { pagingData -> adapter?.submitData(pagingData) }
        }

        viewModel.repository.metadata.observe(this) { metaData ->
            adapter?.apply {
                // Stock tracking and the category query default to off and empty when metadata is
                // null.
                stockTracking = metaData?.imsEnabled ?: false
                currentQuery = metaData?.merchantCategoryName.orEmpty()
            }
            binding?.run {
                clBottom.visibility = if ((metaData?.quantityCount ?: 0) > 0) View.VISIBLE else View.GONE
            }
            summary = Triple(
                metaData?.finalCount,
                metaData?.quantityCount,
                metaData?.requestedQuantityTotalPrice
            )
            binding?.numberOfItemsTextView?.text = summary.first.toString()
            binding?.numberOfQuantityTextView?.text = summary.second.toString()
            binding?.totalEstimatedPriceTextView?.text = PriceFormatter.formatPrice(summary.third)
            // This overrides the visibility set above in the same pass, so the bottom bar follows
            // finalCount rather than quantityCount.
            binding?.clBottom?.visibility = if ((summary.first ?: 0) > 0) View.VISIBLE else View.GONE

            val isImsEnabled = metaData?.imsEnabled ?: false
            val categoryName = metaData?.merchantCategoryName.orEmpty()

            // The launching SKU dialog opens at most once per activity instance, because this
            // observer runs again on every metadata update after a reload. The flag is set even
            // when no SKU_MODEL extra is present. It stays unset when IS_SEE_MORE_SKU is true.
            if (isSkuDialogShown == false) {
                val isFromSeeMoreSku = intent.getBooleanExtra("IS_SEE_MORE_SKU", false)
                if (!isFromSeeMoreSku) {
                    (intent.getParcelableExtra<SkuItemByNameResponse.DataItem>("SKU_MODEL"))?.let { sku ->
                        val orderId = intent?.getIntExtra("orderId", -1) ?: -1
                        ChooseUnitVariantDialog.newInstance(
                            skuMultiVariant = sku, orderId = orderId, imsEnabled = isImsEnabled,
                            merchantCategoryName = categoryName, supplierId = supplierId,
                            isSeeMoreSku = isFromSeeMoreSku
                        )
                    }?.show(supportFragmentManager, "ChooseUnitVariantDialog")
                    isSkuDialogShown = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later callbacks go through adapter?, so they do nothing once it is cleared.
        adapter = null
        isSkuDialogShown= false
    }

    override fun onCartUpdated() = loadRecommendations()
    override fun onQuantityExceeded() = Unit

    /**
     * The not-data-found image and text double as the loading indicator.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding?.apply {
            notDataFoundImageView.visibility = if (visible) View.VISIBLE else View.GONE
            notDataFoundTextView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

}
