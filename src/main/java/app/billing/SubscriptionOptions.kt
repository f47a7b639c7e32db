package app.billing

/** What the subscription screen offers and shows. */
class SubscriptionOptions(
    val showClose: Boolean,
    val showRestore: Boolean,
    val showTerms: Boolean,
    val showPrivacy: Boolean,
    val showTrial: Boolean,
    val autoRenew: Boolean,
    val closeDelayMillis: Long,
    val defaultProductId: String,
    val products: List<String>,
)
