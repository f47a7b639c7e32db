package g7

// Entry points that the DI graph's components implement.

interface ReviewFileInjector
