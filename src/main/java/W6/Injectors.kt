package W6

// Entry points that the DI graph's components implement.

interface RecoveryInjector : app.recovery.RecoveryFragmentInjector
