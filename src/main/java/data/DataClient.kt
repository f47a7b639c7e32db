/*
 * Creates one Moshi instance, holding only its built-in adapters, along with each client.
 */
package data

import com.squareup.moshi.Moshi

/** The JSON client that reads the config data. */
class DataClient {
    val moshi: Moshi = Moshi.Builder().build()
}
