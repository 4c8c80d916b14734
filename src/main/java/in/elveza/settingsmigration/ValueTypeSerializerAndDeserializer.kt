package `in`.elveza.settingsmigration

import com.google.gson.GsonBuilder

import `in`.elveza.analytics.Analytics

import java.lang.reflect.Type

object ValueTypeSerializerAndDeserializer {
    private val gson = GsonBuilder().create()

    /**
     * Null gives null rather than the JSON text "null".
     */
    fun serialize(value: Any?): String? = value?.let { gson.toJson(it) }

    // A value that fails to parse is logged and comes back as Unit.
    fun deserialize(value: String?, type: Type): Any? {
        // A null input returns null without calling Gson.
        return value?.let {
            try {
                gson.fromJson(value, type)
            } catch (e: Exception) {
                Analytics.logException(e)
            }
        }
    }
}
