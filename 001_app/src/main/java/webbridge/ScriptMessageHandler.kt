/*
 * Sends messages to a named script channel, either as string arguments or as a JSON object whose
 * dispatch may throw JSONException.
 */
package webbridge

import org.json.JSONException
import org.json.JSONObject

interface ScriptMessageHandler {
    fun dispatch(channel: String, vararg args: String)

    @Throws(JSONException::class)
    fun dispatchJson(channel: String, data: JSONObject)
}
