/*
 * Declares a single-method callback that receives an untyped activity result.
 */
package result

/** Receives the result of an activity result request. */
interface ResultCallback {
    fun onResult(result: Any?)
}
