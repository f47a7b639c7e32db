/*
 * A flag object whose provide always answers true, holding no state.
 */
package c7

// Each provide() marks a view model as built by the DI graph (SingletonComponent.buildProviders).

object CleanupViewModelFactory {
    @JvmStatic
    fun provide(): Boolean = true
}
