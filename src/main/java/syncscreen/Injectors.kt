package syncscreen

// Entry points that the DI graph's components implement.

interface SyncInjector
