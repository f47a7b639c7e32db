package app.welneza

// Entry points that the DI graph's components implement.

interface ScreenshotInjector
