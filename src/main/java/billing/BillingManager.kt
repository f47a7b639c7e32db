/*
 * Product lookups suspend and return their result, while purchases and restores arrive through
 * flows the caller collects; restorePurchases itself returns nothing.
 */
package billing

import kotlinx.coroutines.flow.Flow

/** The app's subscription billing. */
interface BillingManager {
    /** The product ids of each completed purchase. */
    val purchaseEvents: Flow<String>

    /** The product ids each restore found; empty when there was nothing to restore. */
    val restoreEvents: Flow<List<String>>

    /** The products of [productIds] that the store offers. */
    suspend fun queryProducts(productIds: List<String>): List<String>

    fun restorePurchases()
}
