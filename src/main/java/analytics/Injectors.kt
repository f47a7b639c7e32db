package analytics

// Entry points that the DI graph's components implement.

interface AnalyticsInjector
