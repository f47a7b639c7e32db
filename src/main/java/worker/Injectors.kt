package worker

// Entry points that the DI graph's components implement.

interface WorkerInjector
