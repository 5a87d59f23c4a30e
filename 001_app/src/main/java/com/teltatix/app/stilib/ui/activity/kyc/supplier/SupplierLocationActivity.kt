/*
 * Runs a two-step location picker: a place picked from showPlaceResults becomes the province, and
 * a place picked from showSearchResults becomes the city, after which both are returned to the
 * caller. onCreate creates the presenter, asks for places with no query, and builds a debounced,
 * filtered search stream from the location field. Picking a province shows it in the parent
 * address header and asks the presenter for places within it. From then on, showSearchText scopes
 * typed queries to that header whenever the header is visible.
 */
package com.teltatix.app.stilib.ui.activity.kyc.supplier

import app.activity.clicks.VerifyOtpClickListener
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import app.common.FilteringTextWatcher
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.kyc.KycClickListener
import app.supplier.ConsumerWrapper
import app.supplier.FunctionPredicate
import app.supplier.LocationSearchOnSubscribe
import app.supplier.PlacesSearchTextListener
import app.supplier.PlacesTextLengthPredicate
import app.supplier.PlaceNameAdapter
import app.supplier.PlacesPresenter
import app.supplier.PlacesView
import app.supplier.SupplierLocationBaseActivity
import app.supplier.SupplierLocationQueryTask
import app.supplier.SupplierLocationSearchListener
import app.supplier.SupplierLocationSearchTask
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class SupplierLocationActivity : SupplierLocationBaseActivity<PlacesPresenter>(), PlacesView {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Set when a place is picked in showPlaceResults. Once a city is chosen it is returned as it
     * stands, even if it is still null.
     */
    var province: String? = null
    var city: String? = null

    override fun showSearchResults(places: List<String>) {
        val adapter = PlaceNameAdapter(this, object : PlaceNameAdapter.PlaceSelectionListener {
            override fun onPlaceSelected(place: String) {
                city = place
                // The extras are written into the activity's own launch intent, so whatever the
                // caller passed comes back along with province and city.
                intent.run {
                    putExtra("province", province)
                    putExtra("city", city)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        adapter.setPlaces(places)
        findViewById<RecyclerView>(R.id.rv_locations).adapter = adapter
    }

    /**
     * Only this method toggles the empty-state panel; showSearchResults leaves visibility
     * unchanged.
     */
    override fun showPlaceResults(places: List<String>) {
        val adapter = PlaceNameAdapter(this, object : PlaceNameAdapter.PlaceSelectionListener {
            override fun onPlaceSelected(place: String) {
                findViewById<AppCompatTextView>(R.id.tv_parent_address).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_parent_address).text = place
                // The picked place becomes both the province and the header text. A visible header
                // later sends typed queries through SupplierLocationSearchTask.
                province = place
                presenter?.searchPlacesByLocation(null, place)
            }
        })
        findViewById<LinearLayout>(R.id.ll_no_location_found).visibility = if (places.isEmpty()) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.rv_locations).visibility = if (places.isEmpty()) View.GONE else View.VISIBLE
        adapter.setPlaces(places)
        findViewById<RecyclerView>(R.id.rv_locations).adapter = adapter
    }

    override fun setLocationListener(emitter: ObservableEmitter<String>) {
        // Each call adds another watcher to the location field, feeding the given emitter.
        findViewById<AppCompatEditText>(R.id.et_location).addTextChangedListener(FilteringTextWatcher(SupplierLocationSearchListener(this, emitter), false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PlacesPresenter(apiService, this)
        setContentView(R.layout.activity_supplier_location)
        val toolbarTitle = getString(R.string.select_location)
        setActionBarTitle(toolbarTitle)
        enableHomeAsUp()

        // Initial load with no query, made before the search stream exists.
        presenter?.searchPlacesByQuery(query = null)

        findViewById<AppCompatTextView>(R.id.tv_cancel_search).setOnClickListener(VerifyOtpClickListener(3, this))
        findViewById<AppCompatTextView>(R.id.tv_parent_address).setOnClickListener(KycClickListener(this, 1))

        // Debounced search input is filtered and handed to the presenter
        val placesPresenter = presenter
        if (placesPresenter != null) {
            // Same 1000 ms debounce as the supplier search. PlacesTextLengthPredicate decides which
            // queries reach the presenter.
            val disposable = Observable.create(LocationSearchOnSubscribe(placesPresenter))
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .filter(FunctionPredicate(PlacesTextLengthPredicate))
                .subscribe(ConsumerWrapper(PlacesSearchTextListener(placesPresenter)))
            placesPresenter.disposables.add(disposable)
        }
    }

    override fun showSearchText(query: String) {
        val parentAddress = findViewById<AppCompatTextView>(R.id.tv_parent_address)
        // A visible header means a province was picked, so the query is paired with the header
        // text. For example, query "Ban" under header "Jawa Barat" runs SupplierLocationSearchTask
        // with both values; otherwise only the query is used.
        if (parentAddress.visibility == View.VISIBLE) {
            val parentName = findViewById<AppCompatTextView>(R.id.tv_parent_address).text.toString()
            runOnUiThread(SupplierLocationSearchTask(this, query, parentName))
            return
        }
        runOnUiThread(SupplierLocationQueryTask(this, query))
    }
}
