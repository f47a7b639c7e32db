package c7

// Entry points that the DI graph's components implement.

interface CleanupInjector
