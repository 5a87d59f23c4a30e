package com.teltatix.app.stored

import com.google.gson.reflect.TypeToken

/**
 * Gson [TypeToken] for deserializing the onlineOrderRequestCode
 * json string from the gson deserializer.
 *
 * See [PreferencesManager.onlineOrderRequestCode] for more information.
 */
class OnlineOrderRequestCodeToken : TypeToken<List<Int>>()
