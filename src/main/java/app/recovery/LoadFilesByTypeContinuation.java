package app.recovery;

import com.elnetra.featuremain.data.FileType;

/**
 * Saved state for a suspended loadFilesByType call. label records the resume point and the other
 * fields carry locals.
 */
public final class LoadFilesByTypeContinuation extends P7.c_2 {
    public boolean flag;
    public y9.c_2 flow;
    public Object state;
    public FileType fileType;
    public AlbumViewModel receiver;
    public Object result;
    public int label;
    public final AlbumViewModel viewModel;

    public LoadFilesByTypeContinuation(AlbumViewModel albumViewModel, P7.c_2 completion) {
        super(completion);
        this.viewModel = albumViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // The sign bit marks re-entry. The arguments passed are null, null and false, with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        AlbumViewModel.Companion companion = AlbumViewModel.Companion;
        return this.viewModel.loadFilesByType(null, null, false, this);
    }
}
