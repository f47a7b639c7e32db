/*
 * Names app.recovery.UpdateCounterCoroutine as PermissionResultTask; the two types are identical.
 */
package permissions

typealias PermissionResultTask = app.recovery.UpdateCounterCoroutine
