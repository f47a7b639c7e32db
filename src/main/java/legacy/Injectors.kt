package legacy

// Entry points that the DI graph's components implement.

interface LegacyInjector
