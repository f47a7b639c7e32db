/*
 * Loads every setting from a JSON asset into a string map and answers typed config queries from
 * it. The init block calls fetch, so the map is filled before any getter runs. Every fetch reads
 * the same asset, whatever keys it is given.
 */
package repository

import android.content.Context
import app.data.config.MoshiConfigListLoader
import config.FeatureConfig
import config.IapConfig
import config.IntroConfig
import config.RemoteConfigRepository
import event.RemoteConfigKeys
import store.AnalyticsStore

/** Serves the remote settings from the defaults that ship in assets/remote_config_defaults.json. */
class ConfigRepository(
    private val context: Context,
    private val store: AnalyticsStore,
    private val loader: MoshiConfigListLoader,
) : RemoteConfigRepository {
    private var values: Map<String, String> = emptyMap()

    init {
        fetch(RemoteConfigKeys.Defaults)
    }

    override fun fetch(keys: RemoteConfigKeys) {
        values = loader.load(context.assets.open("remote_config_defaults.json").bufferedReader().use { it.readText() })
    }

    /**
     * A missing key, or any text other than "true" in any case, yields false, because
     * String?.toBoolean maps null to false.
     */
    private fun flag(key: String) = values[key].toBoolean()

    /**
     * A missing or non-numeric value falls back to zero.
     */
    override val introConfig: IntroConfig
        get() = IntroConfig(
            values["intro_auto_next_seconds"]?.toLongOrNull() ?: 0L,
            values["intro_limit_on_third_open"]?.toIntOrNull() ?: 0,
        )

    override fun featureConfig() = FeatureConfig(flag("welneza_enabled"), flag("storage_analyzer_enabled"))

    override fun iapConfig() = IapConfig(flag("iap_enabled"))
}
