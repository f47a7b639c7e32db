/*
 * Its provide() takes no input and always answers true.
 */
package k7

// Each provide() marks a view model as built by the DI graph (SingletonComponent.buildProviders).

object BillingViewModelFactory {
    @JvmStatic
    fun provide(): Boolean = true
}
