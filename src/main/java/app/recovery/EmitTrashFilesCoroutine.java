package app.recovery;

import event.FileListEvent;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

/**
 * Same as EmitFilesCoroutine, except the event goes to trashFilesState instead of filesState.
 */
public final class EmitTrashFilesCoroutine extends P7.i_2 implements W7.c_2 {
    public final AlbumViewModel viewModel;
    public final ArrayList $files;

    public EmitTrashFilesCoroutine(AlbumViewModel viewModel, ArrayList arrayList, N7.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.$files = arrayList;
    }

    @Override
    public final N7.e_2 d(N7.e_2 completion, Object obj) {
        return new EmitTrashFilesCoroutine(viewModel, $files, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitTrashFilesCoroutine) d((N7.e_2) obj2, (q9.A_2) obj)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        k4.b_2.R(obj);
        t9.X_2 fileFlow = viewModel.trashFilesState;
        FileListEvent event = new FileListEvent($files);
        fileFlow.getClass();
        // The first argument is always null. The body always returns Unit, so callers never see a
        // suspension from it.
        fileFlow.j(null, event);
        return Unit.INSTANCE;
    }
}
