/*
 * Two objects, each with a static provide() that always returns true and nothing else.
 */
package Q6

// Each provide() marks a view model as built by the DI graph (SingletonComponent.buildProviders).

object FeatureMainFactory {
    @JvmStatic
    fun provide(): Boolean = true
}

object AlbumViewModelFactory {
    @JvmStatic
    fun provide(): Boolean = true
}
