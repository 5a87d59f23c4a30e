package jsonutil

import android.os.Bundle
import org.json.JSONObject

/**
 * Turns an event's JSON properties into analytics parameters: whole numbers as longs, other
 * numbers as doubles, everything else as its text; null values are left out.
 */
object JsonToBundle {
    @JvmStatic
    fun toBundle(json: JSONObject): Bundle {
        val bundle = Bundle()
        for (key in json.keys()) {
            when (val value = json.opt(key)) {
                null, JSONObject.NULL -> Unit
                is Int, is Long, is Short, is Byte -> bundle.putLong(key, (value as Number).toLong())
                is Number -> bundle.putDouble(key, value.toDouble())
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
