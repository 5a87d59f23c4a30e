package com.teltatix.app.geolocation.presentation.viewmodel

import androidx.lifecycle.ViewModel
import app.geolocation.GeoLocationRepo
import app.geolocation.config.GeoLocationConfigProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Holds the remote location-worker config and the location store that the config entries go into. */
@HiltViewModel
class GeoLocationViewModel @Inject constructor(
    val locationWorkerConfig: GeoLocationConfigProvider,
    val geoLocation: GeoLocationRepo
) : ViewModel()
