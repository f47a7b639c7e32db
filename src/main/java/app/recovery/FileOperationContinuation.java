/*
 * Holds the saved file, mutex, file type and state label for AlbumViewModel.processFile while that
 * suspend call is paused, and re-enters processFile on resume.
 */
package app.recovery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import com.elnetra.featuremain.data.FileType;

import java.io.File;

/**
 * Continuation holding the suspended state of a file operation in AlbumViewModel.
 */
public final class FileOperationContinuation extends ContinuationImpl {
    public File file;
    public Mutex mutex;
    public AlbumViewModel receiver;
    public FileType fileType;
    public Object result;
    public int label;

    public final AlbumViewModel viewModel;

    public FileOperationContinuation(AlbumViewModel albumViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = albumViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells processFile that this object is being resumed, so it reuses the saved
        // state instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return viewModel.processFile(null, null, this);
    }
}
