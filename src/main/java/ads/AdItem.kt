package ads

/** An ad that a screen waits for before it goes on: its placement and how long to wait at most. */
class AdItem(val placement: String, val timeoutMillis: Long)
