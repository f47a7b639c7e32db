/*
 * Each call builds a new ApiClient with no constructor arguments.
 */
package modules

import api.ApiClient

object ModuleProviders {
    @JvmStatic
    fun provideApiClient(module: NetworkModule): ApiClient = ApiClient()
}
