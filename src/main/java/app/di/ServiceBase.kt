package app.di

/** Entry point of the application component. */
interface ServiceBase : di.MainEntryPoint
