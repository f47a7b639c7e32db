package app.recovery;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Its only method, b, has an empty body, so each Throwable it receives is dropped without a log or
 * rethrow.
 */
public final class ExceptionHandlerNoOp extends N7.a_2 implements CoroutineExceptionHandler {
    public ExceptionHandlerNoOp(N7.j_2 key) {
        super(key);
    }

    @Override
    public final void b(Throwable th) {
    }
}
