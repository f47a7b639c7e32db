/*
 * Each call returns a new DataClient; nothing is cached here.
 */
package modules

import data.DataClient

/** Provides the client that reads the config data shipped with the app. */
class DataModule {
    fun provideDataClient(): DataClient = DataClient()
}
