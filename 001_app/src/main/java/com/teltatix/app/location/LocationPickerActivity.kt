/*
 * Lets the user pick a city, district or sub-district from a list loaded by the presenter, with
 * live filtering from the toolbar search. The locationType extra sets the presenter's level and
 * the title and hint texts. The city and district extras are returned through currentCity and
 * currentDistrict. The presenter drives the screen through showLoading, showPlaces, showError and
 * hideLoading. returnSelectedPlace sends the chosen name back as an OK result, together with the
 * positionId the caller passed in.
 */
package com.teltatix.app.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import locationpicker.LocationAdapter
import locationpicker.LocationPickerPresenter
import app.home.supplierlocation.LocationView

@AndroidEntryPoint
class LocationPickerActivity : BaseActivity<LocationPickerPresenter>(), LocationView,
    LocationAdapter.SelectionListener {
    lateinit var adapter: LocationAdapter
    lateinit var selectedCity: String
    lateinit var selectedDistrict: String
    /**
     * Read from the intent and echoed back unchanged in the result; defaults to NO_SELECTION when
     * absent.
     */
    var positionId = NO_SELECTION

    companion object {
        const val NO_SELECTION = 0
    }

    override fun showPlaces(places: List<String>) {
        findViewById<RecyclerView>(R.id.listCityPicker).visibility = View.VISIBLE
        // Replaces the whole list and redraws every row; both loaded data and search results
        // arrive here.
        adapter.places = places
        adapter.notifyDataSetChanged()
    }

    override fun hideLoading() {
        findViewById<LinearLayout>(R.id.containerCityPickerLoading).visibility = View.GONE
    }

    override fun currentDistrict(): String {
        return selectedDistrict
    }

    override fun currentCity(): String {
        return selectedCity
    }

    /**
     * The result is set before closing, and going through onBackPressed also hides the keyboard.
     */
    override fun returnSelectedPlace(location: String?) {
        val intent = Intent()
        intent.putExtra("selectedPlace", location)
        intent.putExtra("positionId", positionId)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    override fun showError(message: String) {
        // Returns early when isValidActivityState reports false, so an error arriving late touches
        // no views.
        if (!isValidActivityState()) {
            return
        }
        findViewById<LinearLayout>(R.id.containerCityPickerError).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.textCityPickerErrorMessage).text = message
    }

    /**
     * Hides the list and the error so only the loading container shows; hideLoading hides only
     * that container.
     */
    override fun showLoading() {
        findViewById<RecyclerView>(R.id.listCityPicker).visibility = View.GONE
        findViewById<LinearLayout>(R.id.containerCityPickerError).visibility = View.GONE
        findViewById<LinearLayout>(R.id.containerCityPickerLoading).visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value other than 1, 2 or 3 leaves both the toolbar title and the search hint empty.
        val locationType = intent.getIntExtra("locationType", NO_SELECTION)

        presenter = LocationPickerPresenter(locationType, getApiService(), this)

        setContentView(R.layout.activity_location_picker)

        selectedCity = intent.getStringExtra("locationCity") ?: ""
        selectedDistrict = intent.getStringExtra("locationDistrict") ?: ""
        positionId = intent.getIntExtra("positionId", NO_SELECTION)

        adapter = LocationAdapter(this, this)

        showToolbarBackButton(true)
        presenter?.let {
            val title = when (it.locationType) {
                1 -> getString(R.string.select_city)
                2 -> getString(R.string.select_district)
                3 -> getString(R.string.select_sub_district)
                else -> ""
            }

            setToolbarTitle(title)
        }

        findViewById<RecyclerView>(R.id.listCityPicker).apply {
            adapter = this@LocationPickerActivity.adapter
        }

        findViewById<AppCompatTextView>(R.id.buttonCityPickerRetry).setOnClickListener {
            presenter?.loadPlaces()
        }

        // First load; the retry button repeats this same call after an error.
        presenter?.loadPlaces()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val searchItemCity = menu?.findItem(R.id.action_search)
        // Throws if the menu or its action_search item holds no SearchView, because the nullable
        // result is cast directly.
        val searchView = searchItemCity?.actionView as SearchView
        searchView.queryHint = presenter?.let {
            when (it.locationType) {
                1 -> getString(R.string.search_city)
                2 -> getString(R.string.search_district)
                3 -> getString(R.string.search_sub_district)
                else -> ""
            }
        }

        // Lets the search field stretch across the full toolbar width.
        searchView.maxWidth = Int.MAX_VALUE

        searchView.setOnQueryTextListener(SearchQueryListener(searchView, this))

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Each query filters presenter.places, the full loaded list, so every keystroke starts from
     * all places rather than from the previous result. An empty query restores the full list, and
     * a null query is ignored.
     */
    class SearchQueryListener(
        private val searchView: SearchView,
        private val activity: LocationPickerActivity
    ) : SearchView.m_2 {
        override fun a(text: String?) {
            if (text != null) {
                activity.presenter?.let { presenter ->
                    if (text.isEmpty()) {
                        presenter.view.showPlaces(presenter.places)
                    } else {
                        presenter.view.showPlaces(presenter.places.filter {
                            // Only the query is upper-cased, using the default locale, so a place
                            // matches only if it contains that upper-case form. For example, "ban"
                            // becomes "BAN" and matches only names containing "BAN".
                            it.contains(text.uppercase(Locale.getDefault()))
                        })
                    }
                }
            }
        }

        /**
         * Drops focus from the search field; the filtered list stays as it is.
         */
        override fun b() {
            searchView.clearFocus()
        }
    }
}
