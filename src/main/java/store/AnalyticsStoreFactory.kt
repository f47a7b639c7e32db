package store

import dagger.Lazy
import preference.PreferenceKeys

/** The analytics store of the DI graph (SwitchingProvider id 3). */
class AnalyticsStoreFactory(val preferences: Lazy<PreferenceKeys>) : AnalyticsStore()
