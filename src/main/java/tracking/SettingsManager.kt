package tracking

import preference.AppPreferences

/** The user's settings as the main screen reads them. */
class SettingsManager(val preferences: AppPreferences)
