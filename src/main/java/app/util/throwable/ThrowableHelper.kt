/*
 * Attaches exception to cause as a suppressed exception via a reflected Throwable.addSuppressed,
 * which is looked up once when the private holder class first loads.
 */
package app.util.throwable

import java.lang.reflect.Method

open class ThrowableHelper {

    private class SuppressedMethodHolder private constructor() {
        companion object {
            val addSuppressedMethod: Method? =
                Throwable::class.java.methods.firstOrNull {
                    it.name == "addSuppressed" &&
                            it.parameterTypes.singleOrNull() == Throwable::class.java
                }

            @Suppress("UNUSED_VARIABLE")
            val getSuppressedMethod: Method? =
                Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when no method was found. Errors from the call, such as cause being
        // exception, arrive wrapped in InvocationTargetException.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

}
