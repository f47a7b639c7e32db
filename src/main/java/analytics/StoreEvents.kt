package analytics

import store.AnalyticsStore

/** Logs an analytics event into the store. */
fun AnalyticsStore.logEvent(event: String) = record(event)
