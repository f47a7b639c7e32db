/*
 * Collectors receive the given repository; the flow is exposed read-only and nothing here changes
 * it.
 */
package base

import config.RemoteConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The remote config as a state: [changes] holds the current repository. */
class ConfigState(repository: RemoteConfigRepository) {
    val changes: StateFlow<RemoteConfigRepository> = MutableStateFlow(repository)
}
