// Stands in for the app's Google Play Billing implementation of billing.BillingManager
// (com.android.billingclient is not served): the store offers the products asked for, nothing is
// ever purchased and a restore finds nothing.
package billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

class BillingManagerImpl : BillingManager {
    /** True once a subscription is bought. */
    val purchaseState: StateFlow<Boolean> = MutableStateFlow(false)

    override val purchaseEvents: Flow<String> = emptyFlow()

    private val restored = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
    override val restoreEvents: Flow<List<String>> = restored

    override suspend fun queryProducts(productIds: List<String>): List<String> = productIds

    override fun restorePurchases() {
        restored.tryEmit(emptyList())
    }
}
