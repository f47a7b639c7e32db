/*
 * One object whose static provide() always returns true and is callable from Java.
 */
package E6

// Each provide() marks a view model as built by the DI graph (SingletonComponent.buildProviders).

object IntroConfigViewModelFactory {
    @JvmStatic
    fun provide(): Boolean = true
}
