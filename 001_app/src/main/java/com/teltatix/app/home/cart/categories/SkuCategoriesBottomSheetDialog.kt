/*
 * A bottom sheet that lets the user pick SKU categories for one supplier. onAttach takes its
 * Listener from the parent fragment if there is one, otherwise from the host context, and onDetach
 * drops it. When both a supplier id and a selected list are passed as arguments, the view model
 * runs a fetch that posts the categories to a LiveData. Each posted category becomes a checkable
 * chip and is also added to dataItems. updateCategoryChips later copies the chip states back into
 * those items by name, and the three buttons pass their clicks to handlers that receive this
 * dialog.
 */
package com.teltatix.app.home.cart.categories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.orders.OnlineOrderAnalytics
import app.orders.OnlineOrderTracker
import app.recording.DialogActionClickListener
import app.recording.ViewClickHandler
import com.teltatix.app.R
import app.binding2.DialogSkuCategoriesBinding
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.actions.ActionClickListener
import app.ui.actions.CategoryCheckListener
import mc.SkuCategoriesFetchSuspend
import mc.SkuCategoriesViewModel

@AndroidEntryPoint
class SkuCategoriesBottomSheetDialog : Hilt_SkuCategoriesBottomSheetDialog() {
    /**
     * Implemented by the parent fragment or the host context, whichever onAttach assigns to
     * listener.
     */
    interface Listener {
        fun onCategoriesApplied(selectedCategories: ArrayList<SkuCategoriesResponse.DataItem>)
        fun onCategoriesCleared()
    }

    @Inject
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SkuCategoriesViewModel

    lateinit var binding: DialogSkuCategoriesBinding
    var listener: Listener? = null

    /**
     * Holds every category delivered by the observer, and updateCategoryChips mirrors the chip
     * states into it.
     */
    val dataItems = arrayListOf<SkuCategoriesResponse.DataItem>()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence: if one exists but is not a Listener, the context is
        // never checked and listener stays null.
        if (parentFragment != null) {
            if (parentFragment is Listener) {
                this.listener = parentFragment as Listener
            }
        } else if (context is Listener) {
            this.listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            SkuCategoriesViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSkuCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared here so the dialog holds no reference to a host it is no longer attached to.
        listener = null
    }

    /** Marks each category item checked as its chip (matched by name) is. */
    fun updateCategoryChips() {
        binding.categoriesGroup.children.forEach { chip ->
            chip as Chip
            // Matching is by displayed name, so items that share a name all take the same chip's
            // state, and an item with no matching chip keeps its current value.
            dataItems.filter { it.name == chip.text.toString() }.forEach { it.isChecked = chip.isChecked }
        }
    }

    override fun getViewModel(): SkuCategoriesViewModel {
        return viewModel
    }

    override fun onLoadingStarted() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onLoadingFinished() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(message: String) {
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorText.text = message
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val supplierId = arguments?.getString(KEY_SUPPLIER_ID)
        val receivedSelectedList = arguments?.getParcelableArrayList<SkuCategoriesResponse.DataItem>(
            KEY_SELECTED_CATEGORY_LIST
        )
        (onlineOrderAnalytics as OnlineOrderTracker).trackOnlineOrder("viewed_category_bottom_sheet")

        // If either argument is missing, no fetch runs and the chip group stays empty.
        if (supplierId != null && receivedSelectedList != null) {
            val supplierSkuCategories = MutableLiveData<List<SkuCategoriesResponse.DataItem>?>()
            viewModel.executeRoutine(execute = SkuCategoriesFetchSuspend(
                viewModel,
                supplierId,
                supplierSkuCategories,
                receivedSelectedList
            )::invoke)

            // The observer is bound to the view lifecycle, so it stops receiving updates once the
            // view is destroyed.
            supplierSkuCategories.observe(viewLifecycleOwner) { categories ->
                categories?.forEach { category ->
                    binding.categoriesGroup.addView(
                        (layoutInflater.inflate(
                            R.layout.item_sku_category,
                            null,
                            false
                        ) as Chip).apply {
                            text = category.name
                            // A null isChecked counts as unchecked.
                            isChecked = category.isChecked ?: false
                            setOnCheckedChangeListener(
                                CategoryCheckListener(
                                    this@SkuCategoriesBottomSheetDialog,
                                )
                            )
                        }
                    )
                }
                // Items are appended, so each emission adds its categories to those already held,
                // and a null emission adds nothing.
                dataItems.addAll(categories ?: arrayListOf())
            }
        }

        binding.submitButton.setOnClickListener(ViewClickHandler(1, this))
        binding.clearButton.setOnClickListener(ActionClickListener(0, this))
        binding.closeButton.setOnClickListener(DialogActionClickListener(1, this))
    }

    companion object {
        const val KEY_SUPPLIER_ID = "KEY_SUPPLIER_ID"
        const val KEY_SELECTED_CATEGORY_LIST = "KEY_SELECTED_CATEGORY_LIST"
    }
}
