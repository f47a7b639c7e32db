/*
 * One object whose static provide() always returns true and is callable from Java.
 */
package W6

// Each provide() marks a view model as built by the DI graph (SingletonComponent.buildProviders).

object RecoveryViewModelFactory {
    @JvmStatic
    fun provide(): Boolean = true
}
