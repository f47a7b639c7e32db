/*
 * Holds the file detail's view state: whether the expanded view is open, the pager's page, and a
 * photo's pixel size, which is read on a background thread with a loading flag set around the
 * read.
 */
package app.filedetail

import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileDetailViewModel @Inject constructor() : ViewModel() {
    /**
     * Starts as null, so controllerState emits nothing until the first call; setting the same
     * value again emits nothing either.
     */
    private val openDetail = MutableStateFlow<Boolean?>(null)

    /** True when the expanded view opens, false when it closes. */
    val controllerState: Flow<Boolean> = openDetail.filterNotNull()

    /** The detail pager's page, each time it changes. */
    val currentPage = MutableSharedFlow<Int>()

    /** True while the file's extra information is read. */
    val loadingFlow = MutableStateFlow(false)

    /** A photo's width and height in pixels, once read. */
    val extraInfo = MutableStateFlow<Pair<Int, Int>?>(null)

    fun setOpenDetail(open: Boolean) {
        openDetail.value = open
    }

    /** Reads the photo's size from its header only. */
    fun getExtraInfo(path: String) {
        viewModelScope.launch {
            loadingFlow.value = true
            // No bitmap is allocated: decodeFile's result is dropped, and the size is read from
            // the options that it filled in.
            extraInfo.value = withContext(Dispatchers.IO) {
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(path, options)
                options.outWidth to options.outHeight
            }
            loadingFlow.value = false
        }
    }
}
