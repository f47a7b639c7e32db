/*
 * Supplies a Context by asking the given module for its application.
 */
package appcontext

import android.content.Context

object ContextProvider {
    @JvmStatic
    fun provide(module: ContextModule): Context = module.provideApplication()
}
