/*
 * Keeps the preferences and the ads service as properties. The lazy repository is resolved at
 * construction and passed, with the handle, to BaseViewModel.
 */
package V6

import androidx.lifecycle.SavedStateHandle
import ads.AdsService
import base.BaseViewModel
import config.RemoteConfigRepository
import dagger.Lazy
import javax.inject.Inject
import preference.PreferenceKeys

class SettingsViewModel @Inject constructor(
    val preferences: PreferenceKeys,
    val adsService: AdsService,
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle)
