/*
 * Holds the saved flag, mutex, state, file type and label for AlbumViewModel.loadFilesByType while
 * that suspend call is paused.
 */
package app.recovery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import com.elnetra.featuremain.data.FileType;

public final class LoadFilesByTypeContinuation extends ContinuationImpl {
    public boolean flag;
    public Mutex mutex;
    public Object state;
    public FileType fileType;
    public AlbumViewModel receiver;
    public Object result;
    public int label;
    public final AlbumViewModel viewModel;

    public LoadFilesByTypeContinuation(AlbumViewModel albumViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = albumViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadFilesByType that this object is being resumed, so it reuses the
        // saved state instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadFilesByType with this object so it carries on from label.
        return this.viewModel.loadFilesByType(null, null, false, this);
    }
}
