package com.teltatix.app.stored

import com.google.gson.reflect.TypeToken

/**
 * Gson [TypeToken] for deserializing the renewalRequestCode
 * json string from the gson deserializer.
 *
 * See [PreferencesManager.renewalRequestCode] for more information.
 */
class RenewalRequestCodeToken : TypeToken<List<Int>>()
