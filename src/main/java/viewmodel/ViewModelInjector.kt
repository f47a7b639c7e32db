package viewmodel

/** Entry point of a view-model component: its providers build the 19 view models. */
interface ViewModelInjector
