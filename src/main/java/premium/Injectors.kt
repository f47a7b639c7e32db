package premium

// Entry points that the DI graph's components implement.

interface PremiumFeature
