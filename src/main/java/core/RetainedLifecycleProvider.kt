/*
 * Creates a new RetainedLifecycleImpl on every call; nothing is cached or shared.
 */
package core

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

object RetainedLifecycleProvider {
    @JvmStatic
    fun provide(): RetainedLifecycleImpl = RetainedLifecycleImpl()
}
