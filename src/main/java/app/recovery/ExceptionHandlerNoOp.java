/*
 * Coroutine exception handler whose handleException ignores every exception, so failures reported
 * to it are dropped.
 */
package app.recovery;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerNoOp extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The key decides which context slot this element fills.
     */
    public ExceptionHandlerNoOp(kotlin.coroutines.CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable th) {
    }
}
