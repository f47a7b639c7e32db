/*
 * Its provide() takes no input and always returns true.
 */
package g7

// Each provide() marks a view model as built by the DI graph (SingletonComponent.buildProviders).

object ReviewViewModelFactory {
    @JvmStatic
    fun provide(): Boolean = true
}
