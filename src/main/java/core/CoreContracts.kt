package core

/** Entry point through which E7.d_2 reaches the application component to build a retained one. */
interface CoreProvider

interface CoreContract

interface CoreInjector

interface CoreBuilder
