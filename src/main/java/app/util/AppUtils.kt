package app.util

/** File, media and intent helpers of the app. */
object AppUtils
