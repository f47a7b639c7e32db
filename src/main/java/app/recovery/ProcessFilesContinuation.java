/*
 * Holds the saved album type, file type, iterator and label for AlbumViewModel.processFiles while
 * that suspend call is paused.
 */
package app.recovery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.elnetra.featuremain.data.AlbumType;
import com.elnetra.featuremain.data.FileType;

import java.util.Iterator;

public final class ProcessFilesContinuation extends ContinuationImpl {
    public AlbumType albumType;
    public FileType fileType;
    /**
     * Saved loop position, so a resume continues from the same element instead of starting over.
     */
    public Iterator iterator;
    public AlbumViewModel receiver;
    public Object result;
    public int label;
    public final AlbumViewModel viewModel;

    public ProcessFilesContinuation(AlbumViewModel albumViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = albumViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells processFiles that this object is being resumed and its saved state
        // should be reused.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.processFiles(null, null, null, this);
    }
}
