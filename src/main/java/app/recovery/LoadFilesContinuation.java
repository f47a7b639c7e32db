/*
 * Holds the saved album type, file, file type, mutex and label for AlbumViewModel.loadFiles while
 * that suspend call is paused.
 */
package app.recovery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import com.elnetra.featuremain.data.AlbumType;
import com.elnetra.featuremain.data.FileType;

import java.io.File;

public final class LoadFilesContinuation extends ContinuationImpl {
    public AlbumType albumType;
    public File file;
    public FileType fileType;
    public Mutex mutex;
    public AlbumViewModel receiver;
    public Object result;
    public int label;
    public final AlbumViewModel viewModel;

    public LoadFilesContinuation(AlbumViewModel albumViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = albumViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so loadFiles reuses this object's saved fields
        // instead of wrapping it in a new continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadFiles, which carries on from label.
        return this.viewModel.loadFiles(null, null, null, this);
    }
}
