package app.recovery

import android.os.Environment
import java.io.File

/** Where restored photos and videos go. */
val AlbumViewModel.Companion.mediaDir: String
    get() = File(Environment.getExternalStorageDirectory(), "FileRecovery/Media").path

/** Where restored other files go. */
val AlbumViewModel.Companion.otherDir: String
    get() = File(Environment.getExternalStorageDirectory(), "FileRecovery/Other").path
