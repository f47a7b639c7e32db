/*
 * Injectable holder of the application context and country tier, whose companion exposes one
 * shared default SubscriptionOptions readable without an instance.
 */
package app.subscription

import android.content.Context
import app.billing.SubscriptionOptions
import app.products.ProductCatalog
import app.tier.CountryTier
import javax.inject.Inject

class SubscriptionConfig @Inject constructor(
    @JvmField val applicationContext: Context,
    @JvmField val countryTier: CountryTier
) {
    companion object Defaults {
        /**
         * Created once, when the companion is initialized, and shared by every reader. It passes
         * six true flags, 3000L, the weekly product id and the default product catalog in
         * constructor order.
         */
        @JvmField
        val defaultConfig: SubscriptionOptions = SubscriptionOptions(
            true,
            true,
            true,
            true,
            true,
            true,
            3000L,
            "filesrecovery.subscriptions.weekly",
            ProductCatalog.defaultProducts
        )
    }
}
