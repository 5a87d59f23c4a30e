/*
 * Holds a user record built from a JSON object string: the three known keys become typed fields
 * and every other top-level key goes into additionalProperties. The nested parser reads the text
 * with Gson and uses the companion's key list to split known from extra entries.
 */
package app.model

import com.google.gson.JsonParseException
import com.google.gson.JsonParser

data class UserInfo(
        val id: String? = null,
        val name: String? = null,
        val email: String? = null,
        val additionalProperties: MutableMap<String, Any?> = mutableMapOf()
) {
    /**
     * Reserved fields for this data class.
     */
    companion object {
        val RESERVED_KEYS = arrayOf("id", "name", "email")
    }

    /**
     * Parsing functionality for `UserInfo`
     */
    object UserInfoParser {
        @JvmStatic
        @Throws(JsonParseException::class)
        fun parse(json: String): UserInfo {
            try {
                // A non-object root, such as an array, makes asJsonObject throw
                // IllegalStateException, which the catches below rewrap as JsonParseException.
                val jsonObject = JsonParser.parseString(json).asJsonObject
                // Known keys absent from the JSON give null fields, and extra values stay as Gson
                // JsonElement objects.
                return UserInfo(
                        id = jsonObject.get("id")?.asString,
                        name = jsonObject.get("name")?.asString,
                        email = jsonObject.get("email")?.asString,
                        additionalProperties = jsonObject.entrySet()
                                .filterNot { it.key in RESERVED_KEYS }
                                .associate { it.key to it.value }
                                .toMutableMap()
                )
            } catch (ex: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type UserInfo", ex)
            } catch (ex: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type UserInfo", ex)
            } catch (ex: NullPointerException) {
                throw JsonParseException("Unable to parse json into type UserInfo", ex)
            }
        }
    }
}
