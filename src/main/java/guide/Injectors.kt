package guide

// Entry points that the DI graph's components implement.

interface RecoveryGuideInjector
