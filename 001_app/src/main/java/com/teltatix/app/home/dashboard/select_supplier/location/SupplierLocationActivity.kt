/*
 * Lets the user pick a location in two steps: a province, then a city within it. Picking a city
 * returns both names to the caller and finishes the activity. LocationPresenter loads the data and
 * calls back into showProvinces, showCities and showSearchQuery. Search text goes from
 * et_location, through the emitter given to setPlaceListener, into an Observable built in
 * onCreate. That stream is debounced and filtered before it reaches the consumer.
 * tv_parent_address shows the chosen province and also marks that one is chosen: while it is
 * visible, searches are limited to that province, and tapping it goes back to the province list.
 */
package com.teltatix.app.home.dashboard.select_supplier.location

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.ObservableEmitter
import app.home.supplierlocation.FunctionConsumer
import app.home.supplierlocation.KeywordLengthPredicate
import app.home.supplierlocation.LocationPresenter
import app.home.supplierlocation.LocationView
import app.home.supplierlocation.PlaceAdapter
import app.home.supplierlocation.ProvinceSearchRunnable
import app.home.supplierlocation.QuerySearchRunnable
import app.home.supplierlocation.SearchQueryListener
import app.home.supplierlocation.SearchTextChangedListener
import app.home.supplierlocation.SupplierLocationCallback
import app.home.supplierlocation.SupplierLocationHiltActivity
import app.textwatch.CallbackTextWatcher

@AndroidEntryPoint
class SupplierLocationActivity: SupplierLocationHiltActivity<LocationPresenter>(), LocationView {

    /**
     * Set when a province row is tapped and cleared when the province label is tapped; written
     * into the result extras with the city.
     */
    private var selectedProvince: String? = null
    private var selectedCity: String? = null

    /**
     * Each call builds a fresh adapter, so the list is replaced rather than appended; unlike
     * showProvinces, the empty-state view is not toggled here.
     */
    override fun showCities(cities: List<String>) {
        val adapter = PlaceAdapter(this, object : PlaceAdapter.OnPlaceClickListener {
            override fun onPlaceSelected(place: String) {
                selectedCity = place
                // The extras go on the activity's own launching intent, which is then returned as
                // the result data, so the caller reads "province" and "city" from it.
                intent.putExtra("province", selectedProvince)
                intent.putExtra("city", selectedCity)
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        adapter.items = cities
        findViewById<RecyclerView>(R.id.rv_locations).adapter = adapter
    }

    override fun showProvinces(provinces: List<String>) {
        val adapter = PlaceAdapter(this, object : PlaceAdapter.OnPlaceClickListener {
            override fun onPlaceSelected(place: String) {
                // The label's visibility is the state showSearchQuery checks to decide whether a
                // search is limited to this province.
                findViewById<AppCompatTextView>(R.id.tv_parent_address).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_parent_address).text = place

                selectedProvince = place
                // Passes null as the first argument, as the initial province load does, with the
                // chosen province as the second.
                presenter?.loadCities(null, place)
            }
        })

        // An empty list shows ll_no_location_found in place of the list; the adapter is still set
        // below with the empty items.
        if (provinces.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_no_location_found).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_locations).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_no_location_found).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_locations).visibility = View.VISIBLE
        }

        adapter.items = provinces
        findViewById<RecyclerView>(R.id.rv_locations).adapter = adapter
    }

    /**
     * Each call adds another watcher to et_location; every text change goes through
     * SearchTextChangedListener into the emitter that feeds the Observable built in onCreate.
     */
    override fun setPlaceListener(emitter: ObservableEmitter<String>) {
        val editText = findViewById<AppCompatEditText>(R.id.et_location)

        editText.addTextChangedListener(CallbackTextWatcher(SearchTextChangedListener(this, emitter), false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before the loads and the subscription below, which all go
        // through presenter?. and would do nothing if it were null.
        presenter = LocationPresenter(apiService, this)
        setContentView(R.layout.activity_supplier_location)
        setActionBarTitle(getString(R.string.select_location))
        enableHomeButton()

        // Load provinces by default
        presenter?.loadProvinces(null)

        findViewById<AppCompatTextView>(R.id.tv_cancel_search).setOnClickListener {
            finish()
        }
        // Returns to the province level: hides and empties the label, forgets the province, and
        // reloads all provinces.
        findViewById<AppCompatTextView>(R.id.tv_parent_address).setOnClickListener {
            findViewById<AppCompatTextView>(R.id.tv_parent_address).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_parent_address).text = ""
            selectedProvince = null

            presenter?.loadProvinces(null)
        }

        // Observable.create hands the emitter to SupplierLocationCallback. debounce emits a value
        // only after 1000 ms with no newer one: typing "ab" and then "abc" 300 ms later yields
        // only "abc". Values that fail KeywordLengthPredicate are dropped. The subscription is
        // kept in the presenter's disposables.
        presenter?.apply {
            disposables.add(Observable.create<String>(SupplierLocationCallback(this))
                .debounce(1000, TimeUnit.MILLISECONDS)
                .filter { KeywordLengthPredicate(it) }.subscribe(
                    FunctionConsumer(SearchQueryListener(this))))
        }
    }

    /**
     * A visible label means a province is chosen, so the query runs with that province name;
     * otherwise it runs as a plain query. runOnUiThread runs at once if already on the main
     * thread.
     */
    override fun showSearchQuery(query: String) {
        if (findViewById<AppCompatTextView>(R.id.tv_parent_address).visibility == View.VISIBLE) {
            val parentAddress =
                findViewById<AppCompatTextView>(R.id.tv_parent_address).text.toString()
            runOnUiThread(ProvinceSearchRunnable(this, query, parentAddress))
        } else {
            runOnUiThread(QuerySearchRunnable(this, query))
        }
    }
}
