/*
 * Start is a single shared event object; other events implement UiEvent as their own classes.
 */
package event

/** Something a view model asks its screen to do. */
interface UiEvent {
    data object Start : UiEvent
}
