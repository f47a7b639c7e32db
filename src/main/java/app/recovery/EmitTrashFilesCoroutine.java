/*
 * Coroutine body that publishes a list of trashed files to the view model's trashFilesState flow
 * as a FileListEvent. It mirrors EmitFilesCoroutine but writes to a separate flow. create rebuilds
 * it around the captured view model and list for each launch, and invoke runs it at once.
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

public final class EmitTrashFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumViewModel viewModel;
    public final ArrayList $files;

    public EmitTrashFilesCoroutine(AlbumViewModel viewModel, ArrayList arrayList, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.$files = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new EmitTrashFilesCoroutine(viewModel, $files, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitTrashFilesCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any state changes.
        ResultKt.throwOnFailure(obj);
        // This is a different flow from filesState, so a trash listing never replaces the main
        // file list.
        MutableStateFlow fileFlow = viewModel.trashFilesState;
        // The event wraps the list captured at construction; no copy is made here.
        FileListEvent event = new FileListEvent($files);
        // Only throws a NullPointerException if trashFilesState is null.
        fileFlow.getClass();
        // The body always returns Unit, so callers never see a
        // suspension from it.
        fileFlow.setValue(event);
        return Unit.INSTANCE;
    }
}
