package Y6

// Entry points that the DI graph's components implement.

interface PremiumFeatureInjector
