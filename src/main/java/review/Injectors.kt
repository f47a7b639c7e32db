package review

// Entry points that the DI graph's components implement.

interface ReviewInjector
