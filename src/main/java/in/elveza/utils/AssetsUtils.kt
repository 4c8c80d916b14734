/*
 * Reads an asset file as UTF-8 text, and parses a JSON array of strings with Gson, turning a null
 * parse result into an empty list.
 */
package `in`.elveza.utils

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun readFile(am: AssetManager, path: String): String {
    val inputStream = am.open(path)
    val size = inputStream.available()
    val buffer = ByteArray(size)
    inputStream.read(buffer)
    inputStream.close()
    return String(buffer, Charsets.UTF_8)
}

fun getStringList(gson: Gson, json: String): List<String> {
    // The anonymous TypeToken subclass keeps the List<String> type argument, which erasure would
    // otherwise lose.
    val type = object : TypeToken<List<String>>() {}.type
    return gson.fromJson<List<String>>(json, type) ?: emptyList()
}
