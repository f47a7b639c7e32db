/*
 * Walks the whole external storage tree and classifies files by lowercase extension. summary
 * groups every file into five categories, sums their sizes and sets each sum against the volume's
 * total bytes from StatFs. albumFiles filters the same walk for one album detail and builds its
 * entries. Each call walks the storage again, and AlbumViewModel runs both on the IO dispatcher.
 */
package app.model

import android.os.Environment
import android.os.StatFs
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.FormatOfFile
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.OtherFile
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoFile
import com.elnetra.featuremain.data.VideoType
import app.util.AppUtils
import java.io.File

/** The files on the device's storage, sorted into the storage categories by extension. */
object DeviceFiles {
    /** The file extensions of each category; any other file is in "others". */
    val extensions = mapOf(
        "images" to setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif"),
        "videos" to setOf("mp4", "mkv", "3gp", "webm", "avi", "mov", "m4v"),
        "documents" to setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv", "rtf", "odt"),
        "audio" to setOf("mp3", "wav", "m4a", "aac", "ogg", "flac", "amr", "opus"),
    )
    /**
     * Fixes the row order, with others last. A category with no files still gets a row, with zero
     * count and size.
     */
    private val categories = listOf(
        Triple("images", R.drawable.ic_storage_images, R.color.storage_images),
        Triple("videos", R.drawable.ic_storage_videos, R.color.storage_videos),
        Triple("documents", R.drawable.ic_storage_documents, R.color.storage_documents),
        Triple("audio", R.drawable.ic_storage_audio, R.color.storage_audio),
        Triple("others", R.drawable.ic_storage_others, R.color.storage_others),
    )

    fun root(): File = Environment.getExternalStorageDirectory()

    /**
     * The first set that holds the lowercase extension wins: 'IMG.JPG' is images, while 'notes'
     * (no dot) and 'app.apk' are both others.
     */
    fun categoryOf(file: File): String =
        extensions.entries.firstOrNull { file.extension.lowercase() in it.value }?.key ?: "others"

    private fun files(): List<File> = root().walkTopDown().filter { it.isFile }.toList()

    fun summary(): StorageSummary {
        val byCategory = files().groupBy(::categoryOf)
        // totalBytes is the volume's full capacity, not its free space.
        val total = StatFs(root().path).totalBytes
        val items = categories.map { (type, icon, color) ->
            val files = byCategory[type].orEmpty()
            val size = files.sumOf { it.length() }
            // For example, 2 GiB of images on a 64 GiB volume gives 3.125 percent. A zero total
            // gives 0 instead of dividing by zero.
            VolumeStorageItem(type, icon, color, files.size, size, if (total > 0) size * 100f / total else 0f)
        }
        return StorageSummary(items.sumOf { it.sizeBytes }, total, items)
    }

    /** The files an album detail shows: photos, videos, or the other category its album names; newest first. */
    fun albumFiles(fileType: FileType, albumType: AlbumType): List<ItemFile> {
        // fileType takes precedence; albumType only matters for other files. APKs are matched by
        // extension because no category lists apk.
        val wanted: (File) -> Boolean = when {
            fileType == PhotoType -> { f -> categoryOf(f) == "images" }
            fileType == VideoType -> { f -> categoryOf(f) == "videos" }
            albumType == AlbumType.Document -> { f -> categoryOf(f) == "documents" }
            albumType == AlbumType.Audio -> { f -> categoryOf(f) == "audio" }
            albumType == AlbumType.Apk -> { f -> f.extension.equals("apk", true) }
            else -> { f -> categoryOf(f) == "others" }
        }
        // Sorting happens before mapping and uses the raw files' modification times.
        return files().filter(wanted).sortedByDescending { it.lastModified() }.map { f ->
            val folder = f.parentFile?.name.orEmpty()
            when (fileType) {
                PhotoType -> PhotoFile(f.path, f.name, folder, f.length(), f.lastModified())
                VideoType -> AppUtils.extractVideoMetadata(null, f.path).let {
                    VideoFile(f.path, f.name, folder, f.length(), f.lastModified(), it.duration, it.width, it.height)
                }
                else -> OtherFile(f.path, f.name, folder, f.length(), f.lastModified(), FormatOfFile.Unknown)
            }
        }
    }
}
