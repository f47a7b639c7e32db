package storage

// Entry points that the DI graph's components implement.

interface StorageInjector
