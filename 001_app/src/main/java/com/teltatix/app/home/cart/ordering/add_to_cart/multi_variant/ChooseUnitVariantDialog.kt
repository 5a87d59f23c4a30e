/*
 * Shows a bottom-sheet style dialog where the user splits an SKU purchase between per-unit variant
 * quantities and an optional discounted quantity, keeps a running total, and submits the chosen
 * units through the view model. Launch arguments are copied into fields in onViewCreated, and most
 * later logic reads those fields rather than the arguments. Unit edits arrive through the adapter
 * callback, which writes into selectedItem.units and recomputes the total. Discounted-quantity
 * edits go through listener objects built in bindQuantityListeners, which receive this dialog and
 * a shared Ref. The view model must exist (onCreate) and the binding must be inflated
 * (onCreateView) before any other method runs.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant

import analytics.AnalyticsTracker
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import com.teltatix.app.network.model.UnitsItem
import com.teltatix.app.network.model.request.ProductQtyRequest
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse
import com.teltatix.app.network.model.response.FetchListProductItemResponse
import com.teltatix.app.network.model.response.DiscountConfig
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.bumptech.glide.Glide
import app.lambdas.FirebaseConstants
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.DialogChooseUnitVariantBinding
import utils.PriceFormatter
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import logging.AppLog
import app.orders.OnlineOrderAnalytics
import ui.diffcallbacks.UnitsItemDiffCallback
import app.cart.quantity.ChooseUnitVariantViewModel
import app.cart.quantity.ClearItemLambda
import app.cart.quantity.DecrementUnitQtyListener
import app.cart.quantity.HideLoadingLambda
import app.cart.quantity.IncrementUnitQtyListener
import app.cart.quantity.UnitCartObserver
import app.cart.quantity.UnitQtyEditorActionListener
import app.cart.quantity.UnitQtyObserver
import app.cart.quantity.UnitsAdapter
import app.cart.quantity.UnitsLoadAction
import numbers.multiplyByInt

/**
 * Hilt-injected dialog fragment; the launcher builds it through newInstance so that every argument
 * key read in onViewCreated is written by the same companion constants.
 */
@AndroidEntryPoint
class ChooseUnitVariantDialog : Hilt_ChooseUnitVariantDialog() {

    @Inject
    var variantTracker: AnalyticsTracker? = null

    /**
     * Read lazily from the arguments and used only when navigating to the final cart, where a null
     * or blank value stops the navigation.
     */
    val supplierId: String? by lazy {
        arguments?.getString(ARGS_SUPPLIER_ID)
    }

    @Inject
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics

    /**
     * viewModel is lateinit and assigned in onCreate, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    lateinit var viewModel: ChooseUnitVariantViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the SKU parsed from the arguments; its units list is changed in place, both by
     * quantity callbacks setting qtyEntered and by setUnitsEnabled replacing elements.
     */
    var selectedItem: SkuItemByNameResponse.DataItem? = null
    var currencyFormatter: FirebaseConstants = FirebaseConstants
    lateinit var binding: DialogChooseUnitVariantBinding
    var unitAdapter: UnitsAdapter? = null
    /**
     * Null when the launcher passed no order id, because newInstance writes the key only for a
     * non-null value.
     */
    var orderId: Int? = null
    /**
     * ORDER_ITEM_ID_DEFAULT (-1) means no existing order item is being edited; that value decides
     * the scanner flag, the cancel cleanup and whether the discounted amount counts toward the
     * total.
     */
    var orderItemId: Int? = null
    var imsEnabled: Boolean? = false
    var categoryName: String? = ""
    var listener: Listener? = null
    /**
     * Starts as the SKU's available quantity and is reduced by the discounted quantity in
     * onDiscountedQtyChanged; submitting does nothing while it is null or exactly 0.0.
     */
    var remainingQty: Double? = null
    /**
     * Quantity already requested for this SKU; the submit button stays disabled while the
     * discounted plus unit quantities add up to exactly this number.
     */
    var requestedQty = 0
    var navigateToCartScreen = false

    /**
     * Callbacks to the host, resolved in onAttach and cleared in onDetach.
     */
    interface Listener {
        fun onCartUpdated()
        fun onDismissRequested()
        fun onOrderItemConverted(response: ConvertUnitAndCreateOrderItemResponse)
    }

    /**
     * A parent fragment takes priority: if one exists but does not implement Listener, the
     * listener stays null even when the activity implements it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        when {
            parentFragment == null     -> if (context is Listener) listener = context
            parentFragment is Listener -> listener = parentFragment
        }
    }

    /**
     * Cancelling a dialog that is not editing an existing order item resets the discounted order
     * item to quantity 0 when the discount field shows a non-zero number. The observer body is
     * empty, so the host is notified at once rather than after the request completes. The field
     * must hold digits only, because toInt is applied directly.
     */
    override fun onCancel(dialog: DialogInterface) {
        if ((orderItemId == ORDER_ITEM_ID_DEFAULT) || (orderItemId == null)) {
            val discountedQty = binding.skuDiscountBinding.qtyLayout.etUnitCount.text.toString()
            if (discountedQty.isNotEmpty() && discountedQty.toInt() != 0) {
                viewModel.editOrderItem(
                    orderId,
                    selectedItem?.discountedOrderItemId?.toInt(),
                    ProductQtyRequest(0, 0)
                ).observe(
                    viewLifecycleOwner
                ) {
                }
                listener?.onCartUpdated()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the dialog.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChooseUnitVariantViewModel::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogChooseUnitVariantBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the listener keeps pending responses from calling a detached host.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedItem = arguments?.getParcelable(ARGS_SKU)
        requestedQty = selectedItem?.requestedQty ?: DEFAULT_VALUE
        // This overlay is driven by the view model's loading flag, separately from progressBar,
        // which follows onLoadingStarted and onLoadingFinished.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.circularProgressLayout.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        // Bundle.getInt returns 0 for a missing key, so the key is checked first and this is null
        // when it was left out.
        orderId = arguments?.takeIf { it.containsKey(ARGS_ORDER_INT) }?.getInt(ARGS_ORDER_INT)
        // Falls back to -1 when the key is absent, which happens whenever newInstance received a
        // null orderItemId.
        orderItemId = arguments?.getInt(ARGS_ORDER_ITEM_ID, ORDER_ITEM_ID_DEFAULT)
        // getBoolean yields false for a missing key, although the shown newInstance always writes
        // it.
        imsEnabled = arguments?.getBoolean(ARGS_IMS_ENABLED)
        categoryName = arguments?.getString(ARGS_CATEGORY_NAME)
        navigateToCartScreen = arguments?.getBoolean(ARGS_NAVIGATE_TO_CART_SCREEN, false) ?: false
        binding.submitButton.text =
            getString(if (navigateToCartScreen) R.string.add_to_cart else R.string.masukkan_ke_keranjang)
        remainingQty = selectedItem?.availableQty
        // Runs before the adapter exists, so the unit sum inside updateTotalPrice falls back to 0
        // here.
        updateTotalPrice(selectedItem?.units)
        onlineOrderAnalytics.trackOnlineOrder("viewed_variant_unit_bottom_sheet")
        unitAdapter =
            UnitsAdapter(
                diffUtil = UnitsItemDiffCallback(),
                productName = selectedItem?.name,
                skuImageUrl = selectedItem?.skuImage?.gcsUrl,
                isSkuScanner = orderItemId != ORDER_ITEM_ID_DEFAULT,
                quantityListener =
                object : UnitsAdapter.QuantityListener {
                    override fun onQuantityChanged(
                            position: Int,
                            qty: Int
                    ) {
                        // position indexes selectedItem.units directly; the adapter was given a
                        // copy of that list, so both must keep the same order.
                        selectedItem?.units?.get(position)?.qtyEntered = qty
                        updateTotalPrice(selectedItem?.units)
                        // Unit quantities and the discounted quantity are kept apart: any unit
                        // quantity above zero disables the discount controls, for example units of
                        // 2 and 0 give a sum of 2. Once every unit is back to zero, the discount
                        // field and minus button are enabled again only when the discounted
                        // quantity is above zero.
                        if ((selectedItem?.units?.sumOf { it.qtyEntered ?: 0 } ?: 0) == 0) {
                            val discountedQtyText = binding.skuDiscountBinding.qtyLayout.etUnitCount.text.toString()
                            val discountedQty = if (discountedQtyText.isNotEmpty()) discountedQtyText.toInt() else DEFAULT_VALUE
                            val maxDicountedQty = selectedItem?.discountConfig?.maxDiscountedQty ?: DEFAULT_VALUE
                            binding.skuDiscountBinding.qtyLayout.ivButtonMinus.isEnabled =
                                (discountedQty > 0)
                            binding.skuDiscountBinding.qtyLayout.etUnitCount.isEnabled =
                                (discountedQty > 0)
                            // When the discounted quantity has reached its maximum, plus is locked
                            // and the units are re-enabled; setUnitsEnabled also resets each
                            // unit's qtyEntered to 0.
                            if (maxDicountedQty == discountedQty) {
                                binding.skuDiscountBinding.qtyLayout.ivButtonPlus.isEnabled = false
                                setUnitsEnabled(selectedItem, true)
                            }
                            validateQuantity(maxDicountedQty, discountedQty)
                        } else {
                            binding.setButtonsEnabled(false)
                        }
                    }
                }
            )

        binding.unitVariantRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.unitVariantRecyclerView.adapter = unitAdapter
        // toList hands the adapter a new list, so DiffUtil compares against a separate instance
        // from the one later mutated.
        unitAdapter?.submitList(selectedItem?.units?.toList())

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Sends only units with a non-zero qtyEntered; an empty filtered list is still sent. Every
        // branch makes the same view model call; only the first also calls navigateToFinalCart,
        // which repeats the navigateToCartScreen and orderId checks itself.
        binding.submitButton.setOnClickListener {
            when {
                remainingQty != 0.0 && remainingQty != null -> {
                    val selectedItems = selectedItem?.units?.filter { it.qtyEntered != null && it.qtyEntered != 0 }?.toMutableList()
                    selectedItems?.let { items ->
                        when {
                            navigateToCartScreen && imsEnabled == true && orderId != null -> {
                                viewModel.convertUnitAndCreateOrderItem(orderId, selectedItem?.id?.toInt(), items, categoryName)
                                    .observe(viewLifecycleOwner) { response ->
                                        listener?.onOrderItemConverted(response)
                                        navigateToFinalCart()
                                        dismiss()
                                    }
                            }
                            orderId != null -> {
                                viewModel.convertUnitAndCreateOrderItem(orderId, selectedItem?.id?.toInt(), items, categoryName)
                                    .observe(viewLifecycleOwner) { response ->
                                        listener?.onOrderItemConverted(response)
                                        dismiss()
                                    }
                            }
                            else -> {
                                viewModel.convertUnitAndCreateOrderItem(orderId, selectedItem?.id?.toInt(), items, categoryName)
                                    .observe(viewLifecycleOwner) { response ->
                                        listener?.onOrderItemConverted(response)
                                        dismiss()
                                    }
                            }
                        }
                    }
                }
            }
        }

        // requireContext and requireActivity throw IllegalStateException when the fragment is not
        // attached; that exception is logged and the rest of the discount setup is skipped.
        selectedItem?.let {
            try {

                // With no discount config the whole discount section is hidden and the units keep
                // their enabled state.
                if (selectedItem?.discountConfig == null) {
                    binding.skuDiscountBinding.root.visibility = View.GONE
                    return@let
                }

                var maxDiscountedQty: Int = DEFAULT_VALUE
                var discountedQty: Int = DEFAULT_VALUE
                var discountedPrice: Double? = null

                it.discountConfig?.let { discountConfig ->

                    setUnitsEnabled(it, false)

                    val discountRule: DiscountConfig.DiscountRule = discountConfig.discountRule
                    val skuPrice: Double = it.skuPrice?.sellPrice ?: 0.0
                    // Both the percentage and the discounted price come from the rule's valueType,
                    // using the SKU sell price (0.0 when missing) as the base.
                    val calculatedDiscountValue =
                        discountRule.valueType.calculateDiscountPercentage(skuPrice, discountRule.discountValue)
                    discountedPrice = discountRule.valueType.calculateDiscountedPrice(skuPrice, discountRule.discountValue)

                    // The field is pre-filled with the quantity already requested, for example 2
                    // when requestedQty is 2.
                    discountedQty = it.requestedQty ?: DEFAULT_VALUE
                    binding.skuDiscountBinding.tvPriceWithoutDiscount.paintFlags =
                        Paint.STRIKE_THRU_TEXT_FLAG
                    binding.skuDiscountBinding.tvSkuName.text = it.name
                    binding.skuDiscountBinding.tvUnitValue.text = it.unitOfQuantity?.unitOfQty
                    binding.skuDiscountBinding.tvPrice.text =
                        PriceFormatter.format(it.skuPrice?.sellPrice)
                    binding.skuDiscountBinding.qtyLayout.ivButtonMinus.isEnabled =
                        discountedQty != 0
                    binding.skuDiscountBinding.qtyLayout.etUnitCount.setText(discountedQty.toString())
                    binding.skuDiscountBinding.tvPriceWithoutDiscount.text =
                        PriceFormatter.format(skuPrice)
                    binding.skuDiscountBinding.tvDiscountPercentage.text =
                        "${currencyFormatter.roundUpToNearestFive(calculatedDiscountValue)}%"
                    // Replaces the plain sell price written a few lines earlier, so the section
                    // shows the discounted price next to the struck-through original.
                    binding.skuDiscountBinding.tvPrice.text = PriceFormatter.format(discountedPrice)
                    maxDiscountedQty = it.discountConfig?.maxDiscountedQty ?: DEFAULT_VALUE
                    binding.skuDiscountBinding.tvMax.text =
                        String.format(requireContext().getString(R.string.text_maks), maxDiscountedQty.toString())
                    Glide.with(requireContext())
                        .load(selectedItem?.skuImage?.gcsUrl)
                        .placeholder(R.drawable.ic_placeholder_sku)
                        .into(binding.skuDiscountBinding.ivSku)
                    binding.skuDiscountBinding.qtyLayout.ivButtonMinus.isEnabled =
                        discountedQty > 0

                    // A maximum of 0 means nothing can be bought at the discount, so the section
                    // is hidden and the units are opened. A requested quantity already equal to
                    // the maximum (for example 3 of 3) locks plus and opens the units.
                    if (maxDiscountedQty == 0) {
                        binding.skuDiscountBinding.root.visibility = View.GONE
                        setUnitsEnabled(it, true)
                    } else if (maxDiscountedQty == discountedQty) {
                        binding.skuDiscountBinding.qtyLayout.ivButtonPlus.isEnabled = false
                        setUnitsEnabled(it, true)
                    }

                    bindQuantityListeners(
                        binding,
                        discountedQty,
                        discountedPrice,
                        maxDiscountedQty
                    )
                    updateTotalPrice(selectedItem?.units)
                    // Validation runs with 0 rather than the pre-filled quantity, so on first
                    // display a stock check only compares 0 with the available quantity.
                    validateQuantity(maxDiscountedQty, DEFAULT_VALUE)
                }
            } catch (exception: IllegalStateException) {
                AppLog.d(exception)
            }
        }

        // selectedItem is copied into a local so the null check on orderItemId still holds at the
        // call. An SKU that already has an order item, opened without an order item id to edit,
        // has that item fetched. The loading flag is raised before the request and UnitsLoadAction
        // handles the result.
        val item = selectedItem
        if (item?.orderItemId != null && orderItemId == ORDER_ITEM_ID_DEFAULT) {
            val orderItem = MutableLiveData<FetchListProductItemResponse.DataItem?>()
            viewModel.loadingLiveData.value = true
            viewModel.getOrderItem(item.orderItemId, orderId, orderItem)
            orderItem.observe(viewLifecycleOwner, UnitsLoadAction(this, item))
        }
    }

    /**
     * Only acts when cart navigation was requested and an order id exists; a blank supplier id or
     * missing supplier name throws inside the try, so the failure is logged and no screen opens.
     */
    fun navigateToFinalCart() {
        if (!navigateToCartScreen || orderId == null) return

        try {
            val supplierName = arguments?.getString(ARGS_SUPPLIER_NAME)

            if (supplierId.isNullOrBlank() || supplierName == null) {
                throw Exception("SupplierId and Supplier name could not be null and should be passed from launcher activity/fragment")
            } else {
                startActivity(
                    Intent(
                        requireContext(),
                        FinalCartActivity::class.java
                    )
                        .putExtra("orderId", orderId!!)
                        .putExtra("supplierId", supplierId ?: "")
                        .putExtra("supplierName", supplierName)
                        .putExtra("NAVIGATION_SOURCE", null as String?)
                )
            }
        } catch (e: Exception) {
            AppLog.d(e)
        }
    }

    /**
     * remainingQty is recomputed from the available quantity, for example 10 available and 4
     * discounted gives 6. The field text is set before updateTotalPrice because the total reads
     * the discounted quantity back from that field. Turning the units off here also clears any
     * unit quantities entered so far.
     */
    fun onDiscountedQtyChanged(discountedQty: Int?, maxDiscountedQty: Int) {
        if (discountedQty != null) {
            remainingQty = selectedItem?.availableQty?.minus(discountedQty)
        }
        binding.setButtonsEnabled(true)
        setUnitsEnabled(selectedItem, false)
        binding.skuDiscountBinding.qtyLayout.ivButtonMinus.isEnabled = discountedQty != 0
        discountedQty?.let { binding.skuDiscountBinding.qtyLayout.etUnitCount.setText(it.toString()) }
        updateTotalPrice(selectedItem?.units)
        validateQuantity(maxDiscountedQty, discountedQty)
    }

    /**
     * The discount controls are re-enabled so the user can change the quantity after a failure.
     */
    override fun showError(message: String) {
        binding.errorMessageTextView.text = message
        binding.errorMessageTextView.visibility = View.VISIBLE
        binding.setButtonsEnabled(true)
    }

    override fun onLoadingStarted() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onLoadingFinished() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Each unit contributes only its first price tier times qtyEntered, and units without tiers or
     * with a null quantity add nothing. Example: a tier price of 5000 with 3 entered gives 15000;
     * a discounted price of 9000 with "2" in the field adds 18000, for 33000.
     */
    fun updateTotalPrice(unitItems: List<UnitsItem>?) {
        var totalPrice: Double? = unitItems?.fold(0.0) { acc, item ->
            if (item.priceTiers.isNullOrEmpty()) return@fold acc

            val priceTier = item.priceTiers!![0]
            val price = priceTier.sellPrice?.toDouble()?.let {
                item.qtyEntered?.times(it)
            }
            acc + (price ?: 0.0)
        } ?: 0.0

        // The discounted item is added unless an existing order item is edited and the SKU has no order item yet.
        totalPrice = totalPrice?.plus(
            when {
                orderItemId == ORDER_ITEM_ID_DEFAULT || selectedItem?.orderItemId != null -> {
                    selectedItem?.let {
                        val skuPrice = it.skuPrice?.sellPrice ?: 0.0
                        val discountConfig = it.discountConfig
                        val discountValue =
                            discountConfig?.discountRule?.valueType?.calculateDiscountedPrice(
                                skuPrice,
                                discountConfig.discountRule?.discountValue ?: 0.0
                            )
                        // The total follows the text currently in the field, so typed values count
                        // before any listener commits them; an empty field counts as zero.
                        val discountedQtyText = binding.skuDiscountBinding.qtyLayout.etUnitCount.text
                        if (discountedQtyText.isEmpty()) 0.0 else
                            multiplyByInt(
                                discountValue,
                                discountedQtyText.toString()
                                    .toInt()
                            )
                    } ?: 0.0
                }

                else -> 0.0
            }
        )

        binding.totalAmountTextView.text = PriceFormatter.format(totalPrice)

        val discountedQtyText = binding.skuDiscountBinding.qtyLayout.etUnitCount.text.toString()
        val discountedQty = if (discountedQtyText.isNotEmpty()) discountedQtyText.toInt() else DEFAULT_VALUE
        // Reads the adapter's current list, which matches selectedItem.units after each
        // submitList; with requestedQty 2, a discounted quantity of 2 and no units, submit is
        // disabled.
        val unitQty = unitAdapter?.currentList?.sumOf { it.qtyEntered ?: 0 }
        val totalAddedQty = discountedQty.plus(unitQty ?: 0)
        binding.submitButton.isEnabled = (requestedQty != totalAddedQty)
    }

    /**
     * Affects only the discounted-quantity plus, minus and text field; the submit button is
     * handled in updateTotalPrice.
     */
    fun DialogChooseUnitVariantBinding.setButtonsEnabled(isButtonEnabled: Boolean) {
        apply {
            skuDiscountBinding.qtyLayout.ivButtonPlus.isEnabled = isButtonEnabled
            skuDiscountBinding.qtyLayout.ivButtonMinus.isEnabled = isButtonEnabled
            skuDiscountBinding.qtyLayout.etUnitCount.isEnabled = isButtonEnabled
        }
    }

    /**
     * A null quantity changes nothing. With IMS on, the quantity is compared with the available
     * quantity truncated to Int: with 4.7 available, 5 shows the out-of-stock label and locks
     * plus. Without IMS only the maximum is checked, and reaching it locks plus and reopens the
     * units.
     */
    fun validateQuantity(maxDiscountedQty: Int, discountedQty: Int?) {
        if (discountedQty != null) {
            if (imsEnabled == true) {
                if (discountedQty <= (selectedItem?.availableQty?.toInt() ?: 0)) {
                    if (discountedQty == maxDiscountedQty) {
                        binding.skuDiscountBinding.qtyLayout.ivButtonPlus.isEnabled = false
                        setUnitsEnabled(selectedItem, true)
                    }
                    updateStockLabel(true)
                } else {
                    updateStockLabel(false)
                    binding.skuDiscountBinding.qtyLayout.ivButtonPlus.isEnabled = false
                }
            } else {
                if (discountedQty == maxDiscountedQty) {
                    binding.skuDiscountBinding.qtyLayout.ivButtonPlus.isEnabled = false
                    setUnitsEnabled(selectedItem, true)
                }
            }
        }
    }

    fun updateStockLabel(inStock: Boolean) {
        binding.skuDiscountBinding.apply {
            tvUnitLabel.text =
                getString(if (inStock) R.string.text_satuan else R.string.stock)
            tvUnitValue.text =
                if (inStock) selectedItem?.unitOfQuantity?.unitOfQty else getString(R.string.stock_not_available)
            if (inStock) {
                // Resource 0 removes the red border set for the out-of-stock state.
                qtyLayout.etUnitCount.setBackgroundResource(0)
            } else {
                qtyLayout.etUnitCount.setBackgroundResource(R.drawable.shape_rounded_red_border_white_inside)
            }
        }
    }

    /**
     * Builds the state shared by the discount controls and attaches one listener object to each
     * control, each holding this dialog and the binding.
     */
    fun bindQuantityListeners(
        binding: DialogChooseUnitVariantBinding,
        dicountedQty: Int,
        discountedPrice: Double?,
        maxDiscountedQty: Int
    ) {
        // This value is read again from the arguments, and is null when the key was left out.
        val orderId = arguments?.takeIf { it.containsKey(ARGS_ORDER_INT) }?.getInt(ARGS_ORDER_INT)
        // Refs are shared with the listeners so each of them sees the latest value.
        val discountedQty = Ref.IntRef()
        // An IntRef lets the editor listener and the observers' update lambda share one mutable
        // quantity.
        discountedQty.element = dicountedQty
        // A null from an observer is stored as 0.
        val updateDiscountedQty: (Int?) -> Unit = { value ->
            discountedQty.element = value ?: DEFAULT_VALUE
        }
        // Both observers receive the same maximum and update lambda, so a cart update and a
        // quantity update write into the same IntRef.
        val cartQtyChangedObserver = UnitCartObserver(maxDiscountedQty, this, updateDiscountedQty)
        val unitQtyChangedObserver = UnitQtyObserver(maxDiscountedQty, this, updateDiscountedQty)

        binding.skuDiscountBinding.qtyLayout.let { layout ->
            val previousValue = Ref.ObjectRef<String>()
            // Seeded with "0", then overwritten with the text before each edit, so the listeners
            // can read what the field held before the latest change.
            previousValue.element = "0"
            layout.etUnitCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    previousValue.element = s.toString()
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) = Unit
            })

            // Only the plus listener receives the discounted price and the cart observer as well
            // as the quantity observer.
            layout.ivButtonPlus.setOnClickListener(
                IncrementUnitQtyListener(
                    this,
                    binding,
                    layout,
                    previousValue,
                    orderId,
                    unitQtyChangedObserver,
                    discountedPrice,
                    cartQtyChangedObserver
                )
            )
            // The minus listener receives neither the maximum nor the price, only the quantity
            // observer.
            layout.ivButtonMinus.setOnClickListener(
                DecrementUnitQtyListener(
                    this,
                    binding,
                    layout,
                    previousValue,
                    orderId,
                    unitQtyChangedObserver
                )
            )
            // Editor actions get the full set, including the maximum and the shared IntRef.
            layout.etUnitCount.setOnEditorActionListener(
                UnitQtyEditorActionListener(
                    this,
                    binding,
                    layout,
                    maxDiscountedQty,
                    discountedQty,
                    discountedPrice,
                    orderId,
                    cartQtyChangedObserver,
                    unitQtyChangedObserver
                )
            )
        }
    }

    /**
     * Each unit is replaced by a copy with qtyEntered 0 and the given flag, so enabling or
     * disabling always discards entered quantities, and units must be a mutable list. submitList
     * runs once per unit with a fresh copy, for example three times for three units. The total is
     * not recomputed here; callers do that.
     */
    fun setUnitsEnabled(selectedItem: SkuItemByNameResponse.DataItem?, enabled: Boolean) {
        selectedItem?.units?.let { units ->
            for (i in units.indices) {
                selectedItem.units?.get(i)?.copy(qtyEntered = 0, isEnabled = enabled)?.let { unit ->
                    selectedItem.units?.set(i, unit)
                    unitAdapter?.submitList(selectedItem.units?.toList())
                }
            }
        }
    }

    companion object {
        /**
         * Used as the fallback for missing quantities and maximums and for an empty discount
         * field.
         */
        private const val DEFAULT_VALUE = 0
        /**
         * Sentinel for "no order item id given", compared throughout instead of null.
         */
        private const val ORDER_ITEM_ID_DEFAULT = -1
        private const val ARGS_SKU = "SKU_MULTI_VARIANT"
        private const val ARGS_ORDER_INT = "ORDER_ID"
        private const val ARGS_ORDER_ITEM_ID = "ORDER_ITEM_ID"
        private const val ARGS_IMS_ENABLED = "IMS_ENABLED"
        private const val ARGS_CATEGORY_NAME = "CATEGORY_NAME"
        private const val ARGS_NAVIGATE_TO_CART_SCREEN = "NAVIGATE_TO_CART_SCREEN"
        private const val ARGS_SUPPLIER_ID = "supplierId"
        private const val ARGS_SUPPLIER_NAME = "supplierName"
        private const val ARGS_IS_SEE_MORE_SKU = "IS_SEE_MORE_SKU"

        /**
         * orderId and orderItemId are written only when non-null, which lets onViewCreated read
         * them as null and -1. The supplier strings are written even when null.
         */
        fun newInstance(
            skuMultiVariant: SkuItemByNameResponse.DataItem,
            orderId: Int?,
            imsEnabled: Boolean,
            merchantCategoryName: String,
            orderItemId: Int? = null,
            navigateToCartScreen: Boolean = false,
            supplierId: String? = null,
            supplierName: String? = null,
            isSeeMoreSku: Boolean = false
        ): ChooseUnitVariantDialog {
            val dialog = ChooseUnitVariantDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(ARGS_SKU, skuMultiVariant)
                orderId?.let { putInt(ARGS_ORDER_INT, it) }
                orderItemId?.let { putInt(ARGS_ORDER_ITEM_ID, it) }
                putBoolean(ARGS_IMS_ENABLED, imsEnabled)
                putString(ARGS_CATEGORY_NAME, merchantCategoryName)
                putBoolean(ARGS_NAVIGATE_TO_CART_SCREEN, navigateToCartScreen)
                putString(ARGS_SUPPLIER_ID, supplierId)
                putString(ARGS_SUPPLIER_NAME, supplierName)
                putBoolean(ARGS_IS_SEE_MORE_SKU, isSeeMoreSku)
            }
            return dialog
        }
    }
}
