/*
 * Restores a batch of files on the IO dispatcher. Each file is renamed, copied into a destination
 * folder and reported through a ProgressEvent emitted on the main dispatcher. The copy loop fills
 * the progress bar only up to remainProgress. For batches under 20 GiB, timed random steps then
 * carry the bar from 20 to 100 over five seconds. A closing FileListEvent holds the copied files,
 * so collectors see every progress event before the final list.
 */
package app.recovery

import analytics.logEvent
import android.graphics.BitmapFactory
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.VideoFile
import event.FileListEvent
import event.ProgressEvent
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.util.AppUtils

/**
 * Copies each existing file to the media or other directory under a cleaned name, then emits the
 * files it copied. Events go to analyzeMainFlow when isFromRestoredScreen, otherwise to mainFlow.
 */
internal suspend fun AlbumViewModel.recoverFiles(
    files: List<ItemFile>, fileType: FileType, isFromRestoredScreen: Boolean
) {
    withContext(Dispatchers.IO) {
        // The byte total only selects the progress scale and never affects the percent reported
        // for each file.
        var totalSize: Long = 0
        files.forEach {
            totalSize += it.size
        }
        // 20 GiB is 21,474,836,480 bytes. Smaller batches let the copy loop fill only the first 20
        // percent.
        val smallProgressScale = totalSize < 20L * 1024 * 1024 * 1024

        val remainProgress = if (smallProgressScale) 20.0 else 100.0
        val restoredFiles = mutableListOf<ItemFile>()
        try {
            for (index in files.indices) {
                val file = files[index]
                val sourceFile = File(file.path)
                if (sourceFile.exists()) {
                    // Strips a leading dot and an optional trashed-<digits>- prefix, so
                    // .trashed-12-photo.jpg and .photo.jpg both become photo.jpg.
                    var newName =
                        sourceFile.name.replace("^\\.(trashed(-\\d+)?-)?(.+)".toRegex(), "$3")
                    // Drops a leading trash or trashed word wrapped in symbols or underscores, so
                    // _trashed_photo.jpg becomes photo.jpg.
                    newName = newName.replace("^[\\W_]*trash(ed)?[\\W_]*".toRegex(), "")
                    // Removes a trailing _temp, then a .trash suffix, then a .(null) suffix, in
                    // that order.
                    newName = newName.replace("(_temp)$".toRegex(), "").removeSuffix(".trash")
                        .removeSuffix(".(null)")
                    if (sourceFile.extension.contains("hide")) {
                        newName = newName.removeSuffix("." + sourceFile.extension)
                    }
                    // A name left without a dot gets .mp4 for video, or else the decoded image
                    // MIME subtype, so image/png gives .png.
                    if (newName.contains(".").not()) {
                        val videoMetadata = AppUtils.extractVideoMetadata(context, file.path)
                        if (videoMetadata.isVideo()) {
                            newName += ".mp4"
                        } else if (AppUtils.isValidImage(file.path)) {
                            val opt = BitmapFactory.Options()
                            opt.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(file.path, opt)
                            newName += "." + (opt.outMimeType ?: "").replace("image/", "")
                        }
                    }
                    // Photos and videos go to the media folder, and every other item type goes to
                    // the other folder.
                    val dir: String = if (file is PhotoFile || file is VideoFile) {
                        AlbumViewModel.mediaDir
                    } else {
                        AlbumViewModel.otherDir
                    }

                    val newFile = File((dir + File.separator).plus(newName))
                    newFile.setLastModified(System.currentTimeMillis())
                    try {
                        // The event is logged before the copy, so it fires even when the copy then
                        // fails.
                        trackerRef.get()
                            .logEvent("recover_ext_${fileType.label()}${newFile.extension}")

                        // By default copyTo throws when the target exists. A name clash therefore
                        // leaves the file out of restoredFiles and keeps its source.
                        sourceFile.copyTo(newFile)
                        restoredFiles += file
                        // The source is deleted only after a successful copy, and only for paths
                        // under primary shared storage.
                        if (sourceFile.path.contains("storage/emulated/0/")) {
                            sourceFile.deleteRecursively()
                        }
                    } catch (e: Exception) {
                        // a failed copy still lets the media scan and the remaining files go on
                    }

                    // Both paths are scanned, so the media index sees the new copy and the removed
                    // source.
                    AppUtils.scanFiles(
                        context, listOf(newFile.path)
                    )

                    AppUtils.scanFiles(
                        context, listOf(sourceFile.path)
                    )
                }

                // Every index, including a missing file, waits 200 ms and advances progress. With
                // 4 files on the 20 scale, the percents are 5, 10, 15 and 20.
                delay(200)
                withContext(Dispatchers.Main) {
                    if (isFromRestoredScreen) {
                        analyzeMainFlow.emit(
                            ProgressEvent(
                                percent = (index + 1).toDouble() * remainProgress / files.size.toDouble(),
                                restoringFile = file
                            )
                        )
                    } else {
                        mainFlow.emit(
                            ProgressEvent(
                                percent = (index + 1).toDouble() * remainProgress / files.size.toDouble(),
                                restoringFile = file
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // any failure stops restoring the remaining files
        }

        // An empty list totals 0 bytes, so it takes this branch and still runs the timed steps
        // before it emits an empty list.
        if (smallProgressScale) {
            val remainTime = 5000L

            // split the remaining time into random steps that advance the progress
            val randomNumber = mutableListOf<Long>()
            var restTime = remainTime
            while (restTime > 0) {
                // Each draw is 0 to 4999. A draw above the time left ends the split with the
                // remainder, so the steps sum to exactly 5000 ms.
                val r = Random.nextLong(remainTime)
                if (r > restTime) {
                    randomNumber.add(restTime)
                    restTime = 0
                } else {
                    restTime -= r
                    randomNumber.add(r)
                }
            }
            val progressBar = Ref.DoubleRef()
            progressBar.element = remainProgress
            randomNumber.forEach { delayTime ->
                delay(delayTime)
                withContext(Dispatchers.Main) {
                    // Each step adds its share of the remaining 80 percent, so steps of 3000, 1500
                    // and 500 ms give 68, 92 and 100.
                    progressBar.element += delayTime.toDouble() * (100 - remainProgress) / remainTime
                    progressBar.element.also {
                        if (isFromRestoredScreen) {
                            analyzeMainFlow.emit(
                                ProgressEvent(
                                    percent = it,
                                    restoringFile = null,
                                )
                            )
                        } else {
                            mainFlow.emit(
                                ProgressEvent(
                                    percent = it,
                                    restoringFile = null,
                                )
                            )
                        }
                    }
                }
            }
        }

        // Sent even when the copy loop stopped early, with the files copied until then.
        withContext(Dispatchers.Main) {
            if (isFromRestoredScreen) {
                analyzeMainFlow.emit(
                    FileListEvent(restoredFiles)
                )
            } else {
                mainFlow.emit(
                    FileListEvent(restoredFiles)
                )
            }
        }
    }
}
