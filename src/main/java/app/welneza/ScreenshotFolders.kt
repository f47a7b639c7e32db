/*
 * Gathers the image files lying directly in the two screenshot folders under a storage root, not
 * in their subfolders, as photo items with path, size and modification time.
 */
package app.welneza

import android.os.Environment
import app.model.DeviceFiles
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.PhotoFile
import java.io.File

/** Where the device keeps screenshots: the image files of Pictures/Screenshots and DCIM/Screenshots. */
object ScreenshotFolders {
    private val folders = listOf(
        "${Environment.DIRECTORY_PICTURES}/Screenshots",
        "${Environment.DIRECTORY_DCIM}/Screenshots",
    )
    /**
     * Compared with each file's lowercased extension; a folder that is missing or unreadable lists
     * as null, which orEmpty turns into no files.
     */
    private val imageExtensions = DeviceFiles.extensions.getValue("images")

    /** The screenshots under [root], each named for its folder (displayName). */
    fun find(root: File): List<ItemFile> = folders.flatMap { folder ->
        File(root, folder).listFiles().orEmpty()
            .filter { it.isFile && it.extension.lowercase() in imageExtensions }
            .map { PhotoFile(it.absolutePath, it.name, folder, it.length(), it.lastModified()) }
    }
}
