package sync

// Entry points that the DI graph's components implement.

interface SyncFeature
