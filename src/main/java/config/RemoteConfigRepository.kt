/*
 * Declares the settings a screen reads: intro pacing as a property, feature and IAP switches
 * through calls, and fetch for a given key set.
 */
package config

import event.RemoteConfigKeys

/** The remote settings; they come from the bundled defaults. */
interface RemoteConfigRepository {
    val introConfig: IntroConfig

    fun featureConfig(): FeatureConfig

    fun iapConfig(): IapConfig

    fun fetch(keys: RemoteConfigKeys)
}

class FeatureConfig(val welneZaEnabled: Boolean, val storageAnalyzerEnabled: Boolean)

class IapConfig(val isEnabled: Boolean)

/** [autoNextSeconds] paces the second intro, [limitOnThirdOpen] (seconds) the third. */
class IntroConfig(val autoNextSeconds: Long, val limitOnThirdOpen: Int)
