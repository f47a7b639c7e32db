package theme

// Entry points that the DI graph's components implement.

interface ThemeInjector
