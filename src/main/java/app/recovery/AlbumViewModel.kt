/*
 * Backs the recovery screens with file state read from device storage. Scans walk the storage tree
 * on the IO dispatcher and classify each file with processFile. Their results go out through
 * scanState, currentData and the filesState emitters, while the storage screen reads DeviceFiles
 * figures and album details arrive through listFile. loadFilesByType, loadFiles and deleteFile
 * share one Mutex, so they never run at the same time. Restores copy files into
 * RestoredFiles/Media or RestoredFiles/Other under the storage root, and device scans skip that
 * RestoredFiles folder so restored copies are not found again.
 */
package app.recovery

import android.app.Activity
import android.app.Application
import android.os.Environment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.filedetail.SingleEvent
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.VideoFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import screen.ScreenUtils
import androidx.lifecycle.AndroidViewModel
import app.welneza.ScreenshotFolders

import analytics.albumdetail.UiResource
import android.content.Context
import app.model.LoadedAlbums
import app.model.StateHolder
import app.util.AppUtils
import com.elnetra.featuremain.data.AlbumFile
import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.FormatOfFile
import com.elnetra.featuremain.data.OtherFile
import com.elnetra.featuremain.data.OtherType
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.ScanningState
import com.elnetra.featuremain.data.VideoType
import dagger.Lazy
import event.FileListEvent
import event.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import preference.PreferenceKeys
import store.AnalyticsStore
import app.analytics.storage.AnalyzeStorage
import app.analytics.storage.SelectedVolume
import app.analytics.storage.StorageVolume
import app.model.DeviceFiles
import app.model.StorageSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The stores arrive as dagger Lazy and are created on their first get; trackerRef returns the same
 * analyticsStore holder.
 */
class AlbumViewModel @Inject constructor(
    val analyticsStore: Lazy<AnalyticsStore>,
    val preferences: Lazy<PreferenceKeys>,
    application: Application,
) : AndroidViewModel(application) {

    // Screenshot remover: the screenshots found on the device.
    val items = MutableStateFlow<List<ItemFile>>(emptyList())

    /** False while screenshots load; the remover ignores taps on files until it turns true. */
    val fourthToggleFlow = MutableStateFlow(false)
    /**
     * Mirrors the last screenshot load and is refilled by loadScreenshots; nothing in this class
     * changes selectedItems.
     */
    val screenshotItems = ArrayList<ItemFile>()
    val selectedItems = ArrayList<ItemFile>()

    suspend fun loadScreenshots() {
        // Set false first so taps are ignored during the reload; it is set true only after both
        // lists hold the new result.
        fourthToggleFlow.value = false
        // The walk runs on IO while the caller's coroutine suspends, so the caller's scope owns
        // this work and its cancellation.
        val found = withContext(Dispatchers.IO) { ScreenshotFolders.find(Environment.getExternalStorageDirectory()) }
        screenshotItems.clear()
        screenshotItems.addAll(found)
        items.value = found
        fourthToggleFlow.value = true
    }

    /** The latest list the screens show; a detail leaves when its file is no longer in it. */
    val currentData = MutableSharedFlow<List<ItemFile>>()

    /**
     * Starts as Pending. StateFlow drops a value equal to the current one, so a second Success
     * reaches collectors only if setRestoreFileState reset the state in between.
     */
    private val restoreState = MutableStateFlow(SingleEvent.Pending)
    val restoreFileSingleFlow: StateFlow<SingleEvent> = restoreState

    /** True when a chosen file lies on a network location that needs a connection. */
    val hasNetWorkFile = MutableStateFlow(false)

    fun setRestoreFileState(state: SingleEvent) {
        restoreState.value = state
    }

    /** The album flow's KEEP_ORIGINAL_NAMES: false restores under the cleaned name. */
    var keepOriginalNames = false

    /**
     * Copies [file] into the media folder (photos and videos) or the other folder, under its name
     * or the cleaned one; an existing copy there is left as it is and the restore fails.
     */
    fun restoreFile(file: ItemFile) {
        viewModelScope.launch {
            val restored = withContext(Dispatchers.IO) {
                // Photos and videos go to RestoredFiles/Media; every other file goes to
                // RestoredFiles/Other.
                val dir = if (file is PhotoFile || file is VideoFile) AlbumViewModel.mediaDir else AlbumViewModel.otherDir
                val name = File(file.path).name
                // copyTo creates missing parent folders and, without overwrite, throws if the
                // target exists; runCatching turns that or any IO error into false. For example,
                // '.trashed-7-IMG.jpg' becomes Media/IMG.jpg unless keepOriginalNames is true.
                runCatching { File(file.path).copyTo(File(dir, if (keepOriginalNames) name else cleanName(name))) }.isSuccess
            }
            // Assigned on the main dispatcher, which is viewModelScope's default.
            restoreState.value = if (restored) SingleEvent.Success else SingleEvent.Failure
        }
    }

    fun openAnotherApp(activity: Activity, fragment: Fragment, path: String) =
        ScreenUtils.openFile(activity, File(path), activity.getString(R.string.no_app_can_open_file))

    // Storage analysis and album detail (storage screen, analytics.albumdetail.AlbumDetailFragment)

    /** The device's storage figures, computed on the first collection; null until then. */
    val storageSummary: StateFlow<StorageSummary?> = flow { emit(DeviceFiles.summary()) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** The storage screen's messages: the volume analysed, then its categories once they are computed. */
    val events: Flow<Any> = flow {
        // Emitted first, so the screen can name the volume before the slow storage walk ends.
        emit(SelectedVolume(StorageVolume(getApplication<Application>().getString(R.string.storage_internal))))
        // Collecting this starts storageSummary, which then keeps running for the ViewModel's
        // life. Because storageSummary is a StateFlow, this never completes, and collection ends
        // only with the collector's scope.
        emitAll(storageSummary.filterNotNull().map { AnalyzeStorage(it.items) })
    }

    /**
     * Null means nothing has loaded yet, and listFile hides it. As a StateFlow it keeps only the
     * latest list, so a slow collector may skip intermediate loads.
     */
    private val listFileFlow = MutableStateFlow<List<ItemFile>?>(null)

    /** The files of the album last loaded by [loadAlbumContent]. */
    val listFile: Flow<List<ItemFile>> = listFileFlow.filterNotNull()

    fun loadAlbumContent(fileType: FileType, albumType: AlbumType) {
        viewModelScope.launch {
            // Calls are not serialised: two quick calls run in parallel, and whichever finishes
            // last decides the list.
            listFileFlow.value = withContext(Dispatchers.IO) { DeviceFiles.albumFiles(fileType, albumType) }
        }
    }

    val context: Context get() = getApplication()

    /** The analytics store recoverFiles logs its events into. */
    val trackerRef: Lazy<AnalyticsStore> get() = analyticsStore

    /** Restore progress and results: mainFlow for the recovery screens, analyzeMainFlow for the restored screen. */
    val mainFlow = MutableSharedFlow<UiEvent>()
    /**
     * Neither flow replays: a UiEvent emitted with no collector is lost, and emit suspends until
     * every current collector has taken the value.
     */
    val analyzeMainFlow = MutableSharedFlow<UiEvent>()

    /** The files of the last load, and the trashed ones among them. */
    @JvmField
    val filesState = MutableStateFlow<FileListEvent?>(null)

    @JvmField
    val trashFilesState = MutableStateFlow<FileListEvent?>(null)

    /**
     * Stays Idle until the first loadFilesByType; deleteFiles changes it only in the Complete
     * state.
     */
    val scanState = MutableStateFlow<ScanningState>(ScanningState.Idle)
    /**
     * The single buffer slot lets setFiles use tryEmit without suspending. With no collector the
     * value is dropped, since there is no replay.
     */
    val deleteResult = MutableSharedFlow<UiResource>(extraBufferCapacity = 1)
    val isLoading = MutableStateFlow(false)

    /** The album flow: Idle, then LoadedAlbums. */
    val albumState = StateHolder<Any>(ScanningState.Idle)
    /**
     * Set by loadAlbums and read later by loadFiles, so opening an album follows the choice made
     * at the last album load.
     */
    var includeSubfolders = false

    /** Position and offset of the row that opened a detail, to come back to it. */
    var selectedPosition = 0
    var scrollOffset = 0

    /** One load or delete at a time. */
    private val mutex = Mutex()

    /** Scans the device storage (outside the restored folders) for files of a type. */
    fun scan(fileType: FileType) {
        // Runs on IO. The mutex inside makes a second scan wait for the first instead of
        // interleaving with it.
        viewModelScope.launch(Dispatchers.IO) {
            loadFilesByType(fileType, Environment.getExternalStorageDirectory(), false)
        }
    }

    /** Loads the restored files of a type: photos and videos from the media folder, the rest from the other folder. */
    fun loadRestored(fileType: FileType) {
        // Every type other than OtherType, photos and videos included, reads the media folder.
        val dir = File(if (fileType == OtherType) otherDir else mediaDir)
        // Passing true lets the walk enter RestoredFiles.
        viewModelScope.launch(Dispatchers.IO) { loadFilesByType(fileType, dir, true) }
    }

    /**
     * Finds the files of [fileType] under [root], hidden and trashed names included. Outside
     * [restored] the app's own restored folder is skipped.
     */
    suspend fun loadFilesByType(fileType: FileType, root: File, restored: Boolean) {
        // The lock is held across the walk and every emit, so deleteFile waits until this load has
        // published everything.
        mutex.withLock {
            scanState.value = ScanningState.Scanning
            // The media folder's parent is RestoredFiles, so skipping it hides both restore
            // folders; when onEnter returns false, the walk does not go into that directory.
            val skipped = File(mediaDir).parent
            val found = root.walkTopDown().onEnter { restored || it.path != skipped }.filter { it.isFile }.toList()
            val files = processFiles(found, fileType, AlbumType.All)
            // Empty when nothing of the type was found, for example a folder holding only PDFs
            // scanned for PhotoType.
            scanState.value = if (files.isEmpty()) ScanningState.Empty else ScanningState.Complete(files)
            // While the mutex is still held, emit suspends until every current collector of
            // currentData has the list; with no collector it returns at once.
            currentData.emit(files)
            // isTrashed tests the raw name, not the cleaned one, and matches 'trash' anywhere and
            // in any case, as in 'my_TRASH_notes.txt'.
            val trashed = ArrayList(files.filter { isTrashed(it.name) })
            // Both emitter blocks run on the main dispatcher, the full list before the trashed
            // subset.
            withContext(Dispatchers.Main, emitter(EmitFilesCoroutine(this, files, null)))
            withContext(Dispatchers.Main, emitter(EmitTrashFilesCoroutine(this, trashed, null)))
        }
    }

    /** Loads the files of one album folder (and its subfolders when [includeSubfolders]) into filesState. */
    suspend fun loadFiles(dir: File, fileType: FileType, albumType: AlbumType) {
        mutex.withLock {
            // With subfolders the walk goes all the way down; otherwise it takes only direct
            // children. listFiles returns null for a missing or unreadable folder, which gives an
            // empty list.
            val found = if (includeSubfolders) dir.walkTopDown().filter { it.isFile }.toList()
            else dir.listFiles()?.filter { it.isFile }.orEmpty()
            val files = processFiles(found, fileType, albumType)
            withContext(Dispatchers.Main, emitter(EmitFilesCoroutine(this, files, null)))
        }
    }

    /** Groups the device's files of a type by folder into albums (LoadedAlbums). */
    fun loadAlbums(fileType: FileType, includeSubfolders: Boolean) {
        // Stored before the launch, so a loadFiles called right after sees the same choice.
        this.includeSubfolders = includeSubfolders
        viewModelScope.launch(Dispatchers.IO) {
            val root = Environment.getExternalStorageDirectory()
            val skipped = File(mediaDir).parent
            // Excludes RestoredFiles in the same way as a non-restored scan.
            val found = root.walkTopDown().onEnter { it.path != skipped }.filter { it.isFile }.toList()
            val albums = processFiles(found, fileType, AlbumType.All).map { file ->
                val folder = File(file.path).parentFile!!
                // With subfolders, an album is the top folder under the storage root.
                val albumDir = if (includeSubfolders && folder != root) {
                    // Climbs parents to the folder directly under root, so root/DCIM/Camera/a.jpg
                    // gives root/DCIM. The walk yields only files under root, so such a folder
                    // always exists when folder differs from root.
                    generateSequence(folder) { it.parentFile }.first { it.parentFile == root }
                } else folder
                // Photos and videos get AlbumType.All, while other files get their own type, so
                // one folder can produce several entries; distinct drops exact repeats.
                AlbumFile(albumDir.path, albumTypeOf(file))
            }.distinct()
            albumState.update(LoadedAlbums(albums))
        }
    }

    /** The files among [files] that are of [fileType] and in [albumType], newest first. */
    suspend fun processFiles(files: List<File>, fileType: FileType, albumType: AlbumType): ArrayList<ItemFile> {
        val result = ArrayList<ItemFile>()
        for (file in files) {
            // Files of any other type are skipped, so the result holds only fileType entries.
            val item = processFile(file, fileType) ?: continue
            // albumTypeOf gives All for photos and videos, so any albumType other than All drops
            // them. For example, 'song.mp3' as OtherType passes Audio only.
            if (albumType == AlbumType.All || albumTypeOf(item) == albumType) result.add(item)
        }
        // The cast fits ItemFileComparator to the list's element type; that comparator alone
        // decides the order.
        result.sortWith(ItemFileComparator() as Comparator<in ItemFile>)
        return result
    }

    /** The entry for [file] when it is of [fileType], else null. */
    suspend fun processFile(file: File, fileType: FileType): ItemFile? {
        // The type comes from the cleaned name: '.trashed-3-clip.mp4' gives 'mp4' and so
        // VideoType, and 'a.jpg.hide' gives 'jpg'. A name with no dot gives an empty extension.
        val extension = cleanName(file.name).substringAfterLast('.', "").lowercase()
        // displayName is the parent folder's name, not the file's name.
        val displayName = file.parentFile?.name.orEmpty()
        val type = when {
            extension in photoExtensions -> PhotoType
            extension in videoExtensions -> VideoType
            // Any unknown extension counts as other without reading the content. Only files with
            // no extension reach the probes, which check for video first and then image.
            extension.isNotEmpty() -> OtherType
            AppUtils.extractVideoMetadata(context, file.path).isVideo() -> VideoType
            AppUtils.isValidImage(file.path) -> PhotoType
            else -> OtherType
        }
        if (type != fileType) return null
        return when (type) {
            PhotoType -> PhotoFile(file.path, file.name, displayName, file.length(), file.lastModified())
            VideoType -> {
                // The metadata is read again here to fill in duration, width and height.
                val metadata = AppUtils.extractVideoMetadata(context, file.path)
                VideoFile(file.path, file.name, displayName, file.length(), file.lastModified(),
                    metadata.duration, metadata.width, metadata.height)
            }
            OtherType -> OtherFile(file.path, file.name, displayName, file.length(), file.lastModified(), FormatOfFile.Unknown)
        }
    }

    /** Deletes a file or folder and tells the media store. */
    suspend fun deleteFile(file: File): Boolean = mutex.withLock {
        // Mutex is not reentrant, so calling this while the lock is already held, for example from
        // inside loadFilesByType, would suspend forever.
        val deleted = file.deleteRecursively()
        // deleteRecursively removes a folder with its contents and returns false if anything is
        // left; the media store scan runs either way.
        AppUtils.scanFiles(context, listOf(file.path))
        deleted
    }

    /** Deletes the files and drops them from the Complete scan state. */
    suspend fun deleteFiles(files: List<ItemFile>) {
        // Each file takes the mutex on its own, so a waiting scan may run between two deletes.
        withContext(Dispatchers.IO) { files.forEach { deleteFile(File(it.path)) } }
        val state = scanState.value
        if (state is ScanningState.Complete) {
            // Entries are removed by equality with files: deleting 2 of 3 leaves Complete with 1,
            // and deleting all 3 gives Empty.
            val rest = state.files.filter { it !in files }
            scanState.value = if (rest.isEmpty()) ScanningState.Empty else ScanningState.Complete(rest)
            // Emitted only when there was a Complete state to edit.
            currentData.emit(rest)
        }
    }

    /** Hands the chosen files on for deletion, unticked: Deleted(files), or Empty when none is chosen. */
    fun setFiles(files: List<ItemFile>, isDeleteInDetail: Boolean) {
        // isSelected is cleared on the passed objects themselves, so any other list holding them
        // sees them unticked too.
        files.forEach { it.isSelected = false }
        deleteResult.tryEmit(if (files.isEmpty()) UiResource.Empty else UiResource.Deleted(files))
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    /**
     * Gives the emitter objects the type withContext takes: a suspend block with a CoroutineScope
     * receiver.
     */
    @Suppress("UNCHECKED_CAST")
    private fun emitter(block: Any): suspend CoroutineScope.() -> Unit = block as suspend CoroutineScope.() -> Unit

    private fun albumTypeOf(item: ItemFile): AlbumType {
        // Photos and videos are never split by album type.
        if (item !is OtherFile) return AlbumType.All
        // Uses the cleaned extension: 'x.apk' gives Apk, '.trashed-2-talk.mp3' gives Audio,
        // 'notes.pdf' gives Document and 'data.bin' gives Other.
        return when (cleanName(item.name).substringAfterLast('.', "").lowercase()) {
            "apk" -> AlbumType.Apk
            in audioExtensions -> AlbumType.Audio
            in documentExtensions -> AlbumType.Document
            else -> AlbumType.Other
        }
    }

    companion object {
        /**
         * These are the same sets DeviceFiles uses, so the storage categories and these file types
         * agree.
         */
        private val photoExtensions = DeviceFiles.extensions.getValue("images")
        private val videoExtensions = DeviceFiles.extensions.getValue("videos")
        private val audioExtensions = DeviceFiles.extensions.getValue("audio")
        private val documentExtensions = DeviceFiles.extensions.getValue("documents")

        /** Where restored photos and videos go, and where the other restored files go. */
        val mediaDir: String get() = File(Environment.getExternalStorageDirectory(), "RestoredFiles/Media").path
        /**
         * Like mediaDir, this is a getter rebuilt from the current storage root on every read.
         */
        val otherDir: String get() = File(Environment.getExternalStorageDirectory(), "RestoredFiles/Other").path

        /** A trashed name: '.trashed-…', or a name with 'trash' around its start or end. */
        fun isTrashed(name: String) = name.startsWith(".trashed") || name.contains("trash", ignoreCase = true)

        /** The name without the hiding and trash marks that recoverFiles strips, so its extension shows the type. */
        fun cleanName(name: String): String = name.replace("^\\.(trashed(-\\d+)?-)?(.+)".toRegex(), "$3")
            .replace("^[\\W_]*trash(ed)?[\\W_]*".toRegex(), "")
            .replace("(_temp)$".toRegex(), "").removeSuffix(".trash").removeSuffix(".(null)")
            .replace("\\.[^.]*hide[^.]*$".toRegex(), "")
    }
}
