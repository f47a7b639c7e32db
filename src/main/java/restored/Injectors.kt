/*
 * Declares two empty marker interfaces with no members, for the restored screens.
 */
package restored

// Entry points that the DI graph's components implement.

interface RestoredInjector

interface RestoredFilesInjector
