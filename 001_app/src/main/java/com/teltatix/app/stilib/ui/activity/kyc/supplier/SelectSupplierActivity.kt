/*
 * Lets the user pick a supplier near a location passed in the intent. onCreate creates the
 * presenter, builds a debounced search stream from the supplier name field, and asks for suppliers
 * within radius 3 when coordinates are present. showSuppliers binds the response to the list
 * adapter and the toolbar header. onSupplierSelected submits a merchant profile for four KYC
 * source types, and openSupplierDetail places an order; both calls go through the presenter's
 * service. Every subscription joins the presenter's disposables.
 */
package com.teltatix.app.stilib.ui.activity.kyc.supplier

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.dialog.KycGuideClickListener
import app.dialog.KycSupplierClickListener
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.request.OrderPlacementRequest
import com.teltatix.app.stilib.data.model.request.ProfileNonBridaBexUserRequest
import com.teltatix.app.stilib.data.model.response.SubmitOrderResponse
import com.teltatix.app.stilib.data.model.response.SuppliersListResponse
import androidx.activity.result.contract.ActivityResultContracts
import app.common.FilteringTextWatcher
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.network.callback.ProfileNonBridaBexErrorHandler
import app.network.callback.ProfileNonBridaBexSuccessHandler
import app.network.callback.SubmitOrderErrorHandler
import app.network.callback.SubmitOrderSuccessHandler
import app.supplier.ComponentActivityBase
import app.supplier.FunctionConsumerPredicate
import app.supplier.FunctionPredicate
import app.supplier.ProfileNonBridaBexCallback
import app.supplier.SelectSupplierResultHandler
import app.supplier.SelectSupplierSearchTask
import app.supplier.SubmitOrderCallback
import app.supplier.SupplierListAdapter
import app.supplier.SupplierListPresenter
import app.supplier.SupplierListView
import app.supplier.SupplierListSearchListener
import app.supplier.SupplierTextLengthPredicate
import app.supplier.SupplierSearchListener
import app.supplier.SupplierSearchOnSubscribe
import java.util.concurrent.TimeUnit

/**
 * Serves as both the presenter's view and the adapter's selection listener, and passes itself to
 * each of them.
 */
@AndroidEntryPoint
class SelectSupplierActivity : ComponentActivityBase<SupplierListPresenter>(), SupplierListView, 
    SupplierListAdapter.SupplierSelectionListener {
    companion object {
        const val defaultCode = 0
    }

    var toolbar: Toolbar? = null
    /**
     * Created on the first getAdapter call and reused for every later refresh, so showSuppliers
     * always updates and rebinds the same instance.
     */
    private val adapter = lazy { SupplierListAdapter(this, this) }
    /**
     * Lazy because the launch intent is not attached yet while field initializers run; the value
     * is read on first use and then cached.
     */
    private val sourceType = lazy { intent.getStringExtra("source_type") }
    /**
     * A missing extra gives 0.0, which onCreate treats as no location.
     */
    private val latitude = lazy { intent.getDoubleExtra("latitude", 0.0) }
    private val longitude = lazy { intent.getDoubleExtra("longitude", 0.0) }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val activityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SelectSupplierResultHandler(this)
    )

    override fun showSuppliers(data: SuppliersListResponse) {
        val city = data.metadata?.city
        val province = data.metadata?.province
        // The header is written when either part is present, so a missing part prints as null. For
        // example, city Bandung with no province shows "Bandung, null".
        if (city != null || province != null) {
            toolbar?.findViewById<TextView>(R.id.tv_supplier_address)?.text = "$city, $province"
        }

        val suppliersList = data.data
        findViewById<View>(R.id.noSupplierSelectedInclude).visibility = View.GONE
        // A null or empty list hides the RecyclerView and shows the no-suppliers panel; a
        // non-empty list does the reverse.
        findViewById<RecyclerView>(R.id.rv_suppliers_list).visibility = if (suppliersList.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_no_suppliers_found).visibility = if (suppliersList.isNullOrEmpty()) View.VISIBLE else View.GONE
        // A null list leaves the adapter's rows as they were; a non-null list is copied with
        // toList and followed by a full refresh.
        suppliersList?.let {
            val supplierAdapter = getAdapter()
            supplierAdapter.setSuppliers(it.toList())
            supplierAdapter.notifyDataSetChanged()
        }
        // Set on every response, so the first response also attaches the lazily built adapter to
        // the list.
        findViewById<RecyclerView>(R.id.rv_suppliers_list).adapter = getAdapter()
    }

    override fun showSubmitOrderResult(submitOrderResponse: SubmitOrderResponse) {
        val orderId = submitOrderResponse.data?.id
        val supplierId = submitOrderResponse.data?.supplierId
        val supplierName = submitOrderResponse.data?.supplierName

        // Both ids are required, and a missing name is stored as an empty string. The supplier is
        // saved under both the current and the recent keys, and the screen then closes without
        // setting a result.
        if (orderId != null && supplierId != null) {
            preferences.prefs.edit().putString("supplierName", supplierName ?: "").apply()
            preferences.prefs.edit().putString("supplierId", supplierId).apply()
            preferences.prefs.edit().putString("recentSupplierId", supplierId).apply()
            preferences.prefs.edit().putString("recentSupplierName", supplierName ?: "").apply()
            finish()
        } else {
            showAlertDialog("", "Unable to get OrderId")
        }
    }

    override fun showSearchText(query: String) {
        // runOnUiThread runs the task at once when already on the main thread and posts it
        // otherwise, so this may be called from any thread.
        runOnUiThread(SelectSupplierSearchTask(this, query))
    }

    override fun onSupplierSelected(supplierObject: SuppliersListResponse.SupplierObject) {
        if (presenter == null) {
            return
        }

        val sourceType = sourceType.value
        // Only these four source types send a merchant profile. Any other value, or a missing
        // extra (null), makes the tap do nothing.
        val isTempoUser = listOf("REGULAR_KYC", "MINI_MUN_KYC", "KYC_TIER", "RECEIPT_ORDER").contains(sourceType)
        if (isTempoUser) {
            val profileNonBridaBexUserRequest = ProfileNonBridaBexUserRequest()
            val supplierItem = ProfileNonBridaBexUserRequest.SuppliersItem(supplierObject.id, supplierObject.supplierName)
            profileNonBridaBexUserRequest.suppliers = listOf(supplierItem)
            val listPresenter = presenter
            if (listPresenter != null) {
                listPresenter.view.showProgress()
                // The callback holds the presenter, the request and the source type, so both
                // handlers can act on the outcome.
                val callback = ProfileNonBridaBexCallback(listPresenter, profileNonBridaBexUserRequest, sourceType)
                val disposable = listPresenter.repository.service.submitMerchantProfile(profileNonBridaBexUserRequest).ioToMainThread().subscribeWithCallbacks(
                    ProfileNonBridaBexSuccessHandler(callback),
                    ProfileNonBridaBexErrorHandler(callback)
                )
                // Joins the presenter's disposables, the same set the search stream is added to in
                // onCreate.
                listPresenter.disposables.add(disposable)
            }
        }
    }

    override fun openSupplierDetail(id: String) {
        val supplierId = id
        val orderPlacementRequest = OrderPlacementRequest(supplierId = supplierId)

        // Without a presenter, nothing is sent and no progress is shown.
        val listPresenter = presenter ?: return

        listPresenter.view.showProgress()
        val callback = SubmitOrderCallback(listPresenter)
        val disposable = listPresenter.repository.service.submitOrder(orderPlacementRequest).ioToMainThread().subscribeWithCallbacks(
            SubmitOrderSuccessHandler(callback),
            SubmitOrderErrorHandler(callback)
        )
        listPresenter.disposables.add(disposable)
    }

    /**
     * Returns the supplier to the caller as RESULT_OK. The keys mix "supplierId" with snake_case
     * names, and the caller must read exactly these keys.
     */
    override fun showKycDetails(supplierId: String, supplierName: String?, supplierAddress: String?, supplierProvinces: String, supplierCity: String) {
        val intent = Intent()
        intent.putExtra("supplierId", supplierId)
        intent.putExtra("supplier_name", supplierName)
        intent.putExtra("supplier_address", supplierAddress)
        intent.putExtra("supplier_provinces", supplierProvinces)
        intent.putExtra("supplier_city", supplierCity)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun getAdapter(): SupplierListAdapter {
        return adapter.value
    }

    override fun setLocationListener(emitter: ObservableEmitter<String>) {
        // Each call adds another watcher to the name field, and each watcher feeds the given
        // emitter.
        findViewById<AppCompatEditText>(R.id.et_supplier_name).addTextChangedListener(FilteringTextWatcher(SupplierSearchListener(this, emitter), true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before the layout and before every other step here; the search
        // stream and the initial fetch below need it.
        presenter = SupplierListPresenter(apiService, this)
        setContentView(R.layout.activity_select_supplier)

        toolbar = findViewById(R.id.toolbar)
        toolbar?.let { setSupportActionBar(it) }
        val eligibleForImmediateDisbursed = intent?.getBooleanExtra("eligible_for_immediate_disbursed", false) ?: false
        val draftOrderList = intent.getParcelableArrayListExtra<Parcelable>("draftOrderList")
        val orderId = intent.getIntExtra("orderId", -1)

        toolbar?.findViewById<TextView>(R.id.tv_screen_name)?.text = resources.getString(R.string.select_supplier)
        toolbar?.findViewById<TextView>(R.id.tv_screen_name)?.setOnClickListener(KycGuideClickListener(3, this))
        findViewById<AppCompatTextView>(R.id.clearSearchTextView).setOnClickListener(KycSupplierClickListener(3, this))

        // Debounced search input is filtered and handed to the presenter
        val searchPresenter = presenter
        if (searchPresenter != null) {
            // A query is handled only after input pauses for 1000 ms. Faster keystrokes collapse
            // into the last one, and SupplierTextLengthPredicate can still drop it.
            val disposable = Observable.create(SupplierSearchOnSubscribe(searchPresenter))
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .filter(FunctionPredicate(SupplierTextLengthPredicate))
                .subscribe(FunctionConsumerPredicate(SupplierListSearchListener(searchPresenter)))
            searchPresenter.disposables.add(disposable)
        }

        // Fetches only when both coordinates are non-zero. Latitude 0.0 with longitude 106.8, or a
        // missing extra, loads nothing here.
        if (latitude.value != 0.0 && longitude.value != 0.0) {
            presenter?.fetchSuppliers(latitude = latitude.value, longitude = longitude.value, radius = 3)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.dispose()
    }
}
