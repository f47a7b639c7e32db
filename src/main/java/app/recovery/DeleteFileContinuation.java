package app.recovery;

import java.io.File;

/**
 * Continuation holding the suspended state of a file deletion in AlbumViewModel.
 */
public final class DeleteFileContinuation extends P7.c_2 {
    public File file;
    public AlbumViewModel receiver;
    public y9.c_2 flow;
    public Object result;
    public int label;

    public final AlbumViewModel viewModel;

    public DeleteFileContinuation(AlbumViewModel albumViewModel, P7.c_2 completion) {
        super(completion);
        this.viewModel = albumViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumption. deleteFile is re-entered with this
        // continuation and a null argument.
        this.label |= Integer.MIN_VALUE;
        AlbumViewModel.Companion companion = AlbumViewModel.Companion;
        return viewModel.deleteFile(null, this);
    }
}
