/*
 * Keeps the screenshot list's source files and the filter and sort choices, and republishes the
 * visible rows whenever they change. Both setItems and a removal update currentItems and call
 * refreshItems. refreshItems builds a fresh list through filterAlbum, publishes it to items and
 * emits the count without headers. Deletion runs on the IO dispatcher, and its outcome reaches the
 * screen once through the events channel.
 */
package app.welneza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recovery.OpenWelneZaComplete
import com.elnetra.featuremain.data.AlbumHeader
import com.elnetra.featuremain.data.ItemFile
import filter.SizeFilter
import filter.SortType
import filter.TimeFilter
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The screenshot remover's list: the files handed in, the filters and sort over them, and the rows shown. */
class AlbumDetailViewModel @Inject constructor() : ViewModel() {
    var currentItems: List<ItemFile> = emptyList()
    var timeFilter: TimeFilter = TimeFilter.All
    var sortType: SortType = SortType.Date
    var itemFilter: SizeFilter = SizeFilter.All

    /** The range TimeFilter.Custom keeps; the other time filters use their own span. */
    var startTime = 0L
    var endTime = Long.MAX_VALUE

    /** The file last tapped, and the row and offset a detail returns to. */
    var temporaryItem: ItemFile? = null
    var selectedPosition = 0
    var scrollOffset = 0

    private val shownItems = MutableStateFlow<List<ItemFile>>(emptyList())

    /** The rows shown: files, with headers for the grouped sorts. */
    val items: StateFlow<List<ItemFile>> = shownItems

    /** The number of files shown after each refresh. */
    val firstCountFlow = MutableSharedFlow<Int>(replay = 1)

    /**
     * Unlimited, so send never suspends; each event is buffered until a collector takes it, and
     * goes to exactly one collector.
     */
    private val eventChannel = Channel<OpenWelneZaComplete>(Channel.UNLIMITED)

    /** The removal-complete screen to open once selected files are deleted. */
    val events: Flow<OpenWelneZaComplete> = eventChannel.receiveAsFlow()

    fun setItems(list: List<ItemFile>) {
        currentItems = list
        refreshItems()
    }

    /**
     * Builds into a new list each time, so the list already in items is never changed in place.
     */
    fun refreshItems() {
        viewModelScope.launch {
            val list = ArrayList<ItemFile>()
            filterAlbum(list)
            shownItems.value = list
            // Headers are left out, so 3 files under 2 headers emit 3; replay = 1 lets a collector
            // that starts later still get the latest count.
            firstCountFlow.emit(list.count { it !is AlbumHeader })
        }
    }

    fun setTemporaryFile(file: ItemFile) {
        temporaryItem = file
    }

    /** Deletes the files from the device, then asks for the removal-complete screen with the size freed. */
    fun removeSelectedFiles(files: List<ItemFile>) {
        // An empty selection does nothing: there is no refresh and no completion event.
        if (files.isEmpty()) return
        viewModelScope.launch {
            // Only files whose delete call succeeds count as removed, so files that fail to delete
            // stay in the list.
            val removed = withContext(Dispatchers.IO) { files.filter { File(it.path).delete() } }
            // Removal is by equality, so every entry equal to a removed file leaves the list.
            currentItems = currentItems - removed.toSet()
            refreshItems()
            // Carries the bytes actually freed and whether no files are left; for example,
            // removing files of 1000 and 2500 bytes gives 3500.
            eventChannel.send(OpenWelneZaComplete(removed.sumOf { it.size }, currentItems.isEmpty()))
        }
    }
}
