/*
 * Maps an index fixed at construction to one of sixteen preference key strings, acting as a
 * KProperty-to-String function even though the property plays no part.
 */
package app.preference.keys

import kotlin.reflect.KProperty

// Each instance returns the preference key selected by its index, whatever property it is given.
class PreferenceKeyLookup(val keyIndex: Int) : Function1<KProperty<*>, String> {
    /**
     * The property argument is never read, so two lookups built with the same keyIndex return the
     * same key for any property.
     */
    override fun invoke(p1: KProperty<*>): String {
        // Indices 0 to 14 select a named key, and any other value, including negatives, falls to
        // the else key.
        return when (keyIndex) {
            0 -> "KEY_USER_OPEN_APP_COUNT"
            1 -> "KEY_IS_SCHEDULE_NOTIFICATION"
            2 -> "KEY_IS_SCHEDULE_NOTIFICATION_FIRST"
            3 -> "KEY_SCHEDULE_DAILY_CONTENT_SCENARIO_VERSION"
            4 -> "KEY_SCHEDULE_DAILY_IS_ENABLE"
            5 -> "KEY_SCHEDULE_DAILY_NOTICE_FIRST_AFTER_NUMBER_OF_DAY"
            6 -> "KEY_SCHEDULE_DAILY_NOTICE_HOUR_OF_DAY"
            7 -> "KEY_RATED_APP"
            8 -> "KEY_SCHEDULE_DAILY_NOTICE_MINUTE"
            9 -> "KEY_SCHEDULE_DAILY_NOTICE_DAY_INTERVAL"
            10 -> "KEY_IS_SCAN_FILE_FIRST_TIME"
            11 -> "KEY_RESTORED_FILE_COUNT"
            12 -> "KEY_IS_USER_RATING_ONE_STAR"
            13 -> "KEY_NUMBER_OF_REQUEST_STORAGE_PERMISSION"
            14 -> "KEY_COUNT_REQUEST_NOTIFICATION_PERMISSION"
            else -> "KEY_USER_PAID_TO_REMOVE_ADS"
        }
    }
}
