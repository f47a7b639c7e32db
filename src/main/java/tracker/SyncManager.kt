/*
 * Bundles the context, remote config, store, session and preferences as public constructor
 * properties, and declares no behavior.
 */
package tracker

import android.content.Context
import config.RemoteConfigRepository
import preference.PreferenceKeys
import session.AnalyticsSession
import store.AnalyticsStore

class SyncManager(
    val context: Context,
    val remoteConfig: RemoteConfigRepository,
    val store: AnalyticsStore,
    val session: AnalyticsSession,
    val preferences: PreferenceKeys,
)
