package com.teltatix.app.stored

import com.teltatix.app.network.model.FieldKyc
import com.google.gson.reflect.TypeToken

/**
 * Gson [TypeToken] for deserializing a json string
 * into a List<[FieldKyc]> object.
 *
 * See [PreferencesManager.ownerDataKyc] for more information.
 */
class OwnerDataKycToken : TypeToken<List<FieldKyc>>()
