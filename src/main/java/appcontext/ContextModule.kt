/*
 * Keeps the application it is built with and returns that same instance.
 */
package appcontext

import android.app.Application

/** Hands the application to the graph. */
class ContextModule(private val application: Application) {
    fun provideApplication(): Application = application
}
