/*
 * A volatile process-wide flag, so a write on one thread is seen by the others.
 */
package tracking

/** Whether the subscription screen is open. */
object IapSessionState {
    @Volatile
    var isActive = false
}
