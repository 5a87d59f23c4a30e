/*
 * Passes each request down the chain unchanged and returns its response.
 */
package com.ralvovio.plugins.network

import androidx.annotation.Keep
import l00.c0_2
import l00.s_2

@Keep
class PlutoInterceptor : s_2 {
  override fun intercept(chain: s_2.a_2): c0_2 {
    return chain.a(chain.request())
  }
}
