package com.teltatix.app.network.model

/**
 * The common envelope whose payload stands under "data".
 */
data class DataResponse<T>(val data: T)
