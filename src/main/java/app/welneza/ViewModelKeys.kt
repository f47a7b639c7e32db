/*
 * A flag object whose provide always answers true and keeps no state.
 */
package app.welneza

// Each provide() marks a view model as built by the DI graph (SingletonComponent.buildProviders).

object WelneZaViewModelFactory {
    @JvmStatic
    fun provide(): Boolean = true
}
