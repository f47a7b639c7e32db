package helper

// Entry points that the DI graph's components implement.

interface HelperInjector
