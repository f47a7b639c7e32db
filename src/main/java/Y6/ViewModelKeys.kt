/*
 * One object whose static provide() always returns true and is callable from Java.
 */
package Y6

// Each provide() marks a view model as built by the DI graph (SingletonComponent.buildProviders).

object PremiumViewModelFactory {
    @JvmStatic
    fun provide(): Boolean = true
}
