/*
 * Holds ad settings as read-only values: enable flags, count limits, per-open switches and page
 * position lists for two layouts.
 */
package ads.config

/**
 * Properties are constructor vals, so they cannot be reassigned after construction.
 */
class AdConfig(
    val enabled: Boolean,
    val limit: Int,
    val showOnFirstOpen: Boolean,
    val showOnSecondOpen: Boolean,
    val v2AdPagePositions: List<Int>,
    val v2AdFullPagePositions: List<Int>,
    val v3AdPagePositions: List<Int>,
    val v3AdFullPagePositions: List<Int>,
    val showOnThirdOpen: Boolean,
    val limitOnThirdOpen: Int,
    val enabledOnThirdOpen: Boolean,
)
