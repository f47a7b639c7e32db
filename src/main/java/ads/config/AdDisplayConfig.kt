/*
 * Bundles ad timing values, the ad types to use and an enabled flag as read-only properties.
 */
package ads.config

import ads.AdType

class AdDisplayConfig(
    val startTime: Long,
    val interval: Long,
    val timeout: Long,
    val adTypeFirstOpen: AdType,
    val adType: AdType,
    val firstOpenDelay: Long,
    val secondOpenDelay: Long,
    val enabled: Boolean,
)
