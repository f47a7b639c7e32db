/*
 * Makes AnalyzeStorageFragment here another name for AnalyticsStorageFragment.
 */
package analyze

typealias AnalyzeStorageFragment = app.analytics.storage.AnalyticsStorageFragment
