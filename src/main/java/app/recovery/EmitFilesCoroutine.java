package app.recovery;

import event.FileListEvent;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

/**
 * Coroutine body that wraps the captured list in a FileListEvent and hands it to the view model's
 * filesState. It always returns Unit, so it finishes in one step without suspending.
 */
public final class EmitFilesCoroutine extends P7.i_2 implements W7.c_2 {
    public final AlbumViewModel viewModel;
    public final ArrayList $files;

    public EmitFilesCoroutine(AlbumViewModel viewModel, ArrayList arrayList, N7.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.$files = arrayList;
    }

    @Override
    public final N7.e_2 d(N7.e_2 completion, Object obj) {
        // Each new instance gets the same view model and the same list reference.
        return new EmitFilesCoroutine(viewModel, $files, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitFilesCoroutine) d((N7.e_2) obj2, (q9.A_2) obj)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        k4.b_2.R(obj);
        t9.X_2 fileFlow = viewModel.filesState;
        FileListEvent event = new FileListEvent($files);
        fileFlow.getClass();
        fileFlow.j(null, event);
        return Unit.INSTANCE;
    }
}
