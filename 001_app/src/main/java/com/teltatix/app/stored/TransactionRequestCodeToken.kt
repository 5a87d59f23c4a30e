package com.teltatix.app.stored

import com.google.gson.reflect.TypeToken

/**
 * Gson [TypeToken] for deserializing the transactionRequestCode
 * json string from the gson deserializer.
 *
 * See [PreferencesManager.transactionRequestCode] for more information.
 */
class TransactionRequestCodeToken : TypeToken<List<Int>>()
