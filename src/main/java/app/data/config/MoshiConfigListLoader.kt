/*
 * Turns a JSON config list into a key-value map.
 */
package app.data.config

import com.squareup.moshi.Types
import data.DataClient

/** Reads a JSON list of {"key": …, "value": …} entries into a key-value map. */
class MoshiConfigListLoader(private val client: DataClient) {
    fun load(json: String): Map<String, String> {
        val type = Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
        val entries = client.moshi.adapter<List<Map<String, String>>>(type).fromJson(json).orEmpty()
        // An entry with no key or value throws. Duplicate keys keep the last one, so key a with
        // value 1 and then with 2 gives a=2. JSON null gives an empty map.
        return entries.associate { it.getValue("key") to it.getValue("value") }
    }
}
