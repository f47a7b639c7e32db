/*
 * Exposes the subscription screen's state and product list as StateFlows, starting in Loading.
 * loadSubscriptionData reads the default config, queries the billing manager for its products and
 * then publishes Loaded with the current purchase state. Products are set before the state
 * changes. restorePurchases delegates to the same billing manager.
 */
package subscription

import androidx.lifecycle.SavedStateHandle
import app.subscription.SubscriptionConfig
import base.BaseViewModel
import billing.BillingManagerImpl
import config.RemoteConfigRepository
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class IapViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle) {
    val billingManager = BillingManagerImpl()

    private val uiStateFlow = MutableStateFlow<IapUiState>(IapUiState.Loading)
    val uiState: StateFlow<IapUiState> = uiStateFlow

    private val productsFlow = MutableStateFlow<List<String>>(emptyList())

    /** The subscription products the store offers. */
    val products: StateFlow<List<String>> = productsFlow

    /** Loads the subscription options and the store's products for them. */
    suspend fun loadSubscriptionData() {
        val options = SubscriptionConfig.defaultConfig
        productsFlow.value = billingManager.queryProducts(options.products)
        uiStateFlow.value = IapUiState.Loaded(options, billingManager.purchaseState.value)
    }

    fun restorePurchases() = billingManager.restorePurchases()
}
