package com.teltatix.app.stored

import com.google.gson.reflect.TypeToken

/**
 * Gson [TypeToken] for deserializing the repaymentRequestCode
 * json string from the gson deserializer.
 *
 * See [PreferencesManager.repaymentRequestCode] for more information.
 */
class RepaymentRequestCodeToken : TypeToken<List<Int>>()
