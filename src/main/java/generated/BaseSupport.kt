package generated

import dagger.hilt.internal.GeneratedComponent

/** Marks each component of the app's DI graph, so that EntryPoints can read entry points off it. */
interface BaseSupport : GeneratedComponent
