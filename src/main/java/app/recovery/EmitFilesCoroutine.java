/*
 * Coroutine body that publishes a list of files to the view model's filesState flow as a
 * FileListEvent. create builds a fresh instance around the captured view model and list for each
 * launch, and invoke runs it at once. invokeSuspend sets the flow value and finishes in one step
 * without suspending.
 */
package app.recovery;

import event.FileListEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

public final class EmitFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumViewModel viewModel;
    public final ArrayList $files;

    public EmitFilesCoroutine(AlbumViewModel viewModel, ArrayList arrayList, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.$files = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new EmitFilesCoroutine(viewModel, $files, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitFilesCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the flow is touched.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow fileFlow = viewModel.filesState;
        FileListEvent event = new FileListEvent($files);
        // getClass() has no use here except to throw a NullPointerException when filesState is
        // null.
        fileFlow.getClass();
        // A StateFlow keeps one value, so this replaces any earlier list and collectors see only
        // the newest event.
        fileFlow.setValue(event);
        return Unit.INSTANCE;
    }
}
