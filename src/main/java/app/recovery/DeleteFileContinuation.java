/*
 * Holds the saved locals and state label for AlbumViewModel.deleteFile while that suspend call is
 * paused, and re-enters deleteFile when it resumes.
 */
package app.recovery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import java.io.File;

/**
 * Continuation holding the suspended state of a file deletion in AlbumViewModel.
 */
public final class DeleteFileContinuation extends ContinuationImpl {
    public File file;
    public AlbumViewModel receiver;
    public Mutex mutex;
    public Object result;
    public int label;

    public final AlbumViewModel viewModel;

    public DeleteFileContinuation(AlbumViewModel albumViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = albumViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as being resumed rather than newly passed in, so
        // deleteFile reuses it instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return viewModel.deleteFile(null, this);
    }
}
