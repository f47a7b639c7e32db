/*
 * Its provide() takes no input and always answers true.
 */
package filedetail

// Each provide() marks a view model as built by the DI graph (SingletonComponent.buildProviders).

object FileDetailDeleteViewModelFactory {
    @JvmStatic
    fun provide(): Boolean = true
}
