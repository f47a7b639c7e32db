package filedetail

// Entry points that the DI graph's components implement.

interface FileDetailDeleteInjector
