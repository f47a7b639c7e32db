/*
 * Models the subscription screen as loading, or as loaded options with the purchase state.
 */
package subscription

import app.billing.SubscriptionOptions

sealed interface IapUiState {
    data object Loading : IapUiState

    data class Loaded(val options: SubscriptionOptions, val isPurchased: Boolean) : IapUiState
}
