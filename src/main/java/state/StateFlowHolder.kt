package state

import adstate.BannerUiResource
import kotlinx.coroutines.flow.StateFlow

/** Holds the ad state a first-run screen collects. */
class StateFlowHolder(val flow: StateFlow<BannerUiResource>)
