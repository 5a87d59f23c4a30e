package com.teltatix.app.stilib.ui.activity.kyc.map

import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.map.ConfirmAddressClickListener
import app.map.ContextHolder
import app.map.InjectableActivity
import app.map.LocationProvider
import app.map.MapPickerLoadRunnable
import app.map.MapPickerView
import app.map.ResolutionResultCallback
import app.map.SearchBarHeightListener
import app.ui.listeners3.NavigationClickListener
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.AwanPlace
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets the user move the map under a fixed pin; the address under the pin is looked up when the
 * map stops, and the confirm button hands address, latitude, longitude and positionId back.
 */
@AndroidEntryPoint
internal class MapPickerActivity : InjectableActivity(), MapPickerView, LocationProvider.LocationProviderListener {

    lateinit var locationProvider: LocationProvider
    lateinit var contextHolder: ContextHolder

    lateinit var containerSearch: View
    var selectedPlace: AwanPlace? = null
    var positionId = 0
    val mapLoader = MapLoader()
    private var map: GoogleMap? = null
    private var lookupSeq = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_picker)
        positionId = intent.getIntExtra("positionId", 0)
        containerSearch = findViewById(R.id.containerSearch)
        findViewById<Button>(R.id.buttonConfirmAddress).setOnClickListener(ConfirmAddressClickListener(this))
        findViewById<Button>(R.id.buttonOnboardingLocation).setOnClickListener(NavigationClickListener(this, 2))
        containerSearch.post(MapPickerLoadRunnable(this))
        locationProvider.listener = this
        // The location guide shows until NavigationClickListener marks it seen.
        if (preferences.prefs.getBoolean("onBoardingLocationShowed", false)) dismissOnboarding()
        else findViewById<View>(R.id.areaOnboardingLocation).visibility = View.VISIBLE
    }

    fun dismissOnboarding() {
        findViewById<View>(R.id.areaOnboardingLocation).visibility = View.GONE
        locationProvider.buildApiClient()
    }

    inner class MapLoader {
        /**
         * Adds the map, then keeps selectedPlace on the place under its centre.
         */
        fun load() {
            val fragment = SupportMapFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.mapContainer, fragment).commitAllowingStateLoss()
            fragment.getMapAsync { googleMap ->
                map = googleMap
                containerSearch.viewTreeObserver.addOnGlobalLayoutListener(SearchBarHeightListener(this@MapPickerActivity, googleMap))
                googleMap.setOnCameraIdleListener {
                    val target = googleMap.cameraPosition.target
                    lookUpPlace(target.latitude, target.longitude)
                }
            }
        }
    }

    fun updateLocation(latitude: Double, longitude: Double) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 17f))
            ?: lookUpPlace(latitude, longitude)
    }

    private fun lookUpPlace(latitude: Double, longitude: Double) {
        showProgress2()
        val seq = ++lookupSeq
        Thread {
            val place = runCatching {
                @Suppress("DEPRECATION")
                Geocoder(contextHolder.context).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.let { AwanPlace.from(it) }
            }.getOrNull() ?: AwanPlace("", "", latitude, longitude, "")
            runOnUiThread { if (seq == lookupSeq) showPlace(place) }
        }.start()
    }

    override fun showPlace(place: AwanPlace?) {
        hideProgress2()
        selectedPlace = place
        findViewById<TextView>(R.id.textAddress).text = place?.address
    }

    override fun showProgress2() {
        findViewById<View>(R.id.progressAddress).visibility = View.VISIBLE
    }

    override fun hideProgress2() {
        findViewById<View>(R.id.progressAddress).visibility = View.GONE
    }

    override fun showError() {
        showError(getString(R.string.message_location_not_found))
    }

    override fun onResolutionRequired(pendingResult: PendingResult<LocationSettingsResult>) {
        pendingResult.setResultCallback(ResolutionResultCallback(this))
    }

    override fun onLocationChanged(location: Location) = updateLocation(location.latitude, location.longitude)

    companion object {
        const val ZERO = 0
    }
}
