/*
 * Gathers stateless helpers for sharing and opening files, reading media metadata, formatting
 * durations and asking the media store to rescan. Sharing turns a file into a FileProvider content
 * uri, attaches its MIME type and grants the receiving app read access. Opening a format the app
 * cannot show goes to ScreenUtils. The media checks read only headers or metadata, and they answer
 * false or zero instead of throwing when a file cannot be read.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.FormatOfFile
import java.io.File
import java.util.Locale
import screen.ScreenUtils
import session.AnalyticsSession
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection

/** File, media and intent helpers of the app. */
object AppUtils {
    /** A content uri other apps may read, served by the app's FileProvider. */
    fun contentUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /** The MIME type for [extension] (without the dot), or any type when it is unknown. */
    fun mimeType(extension: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT)) ?: "*/*"

    /** Offers [file] to the apps that receive a sent file, through the system chooser. */
    fun shareFile(context: Context, file: File) {
        // The read-permission flag lets the app chosen in the chooser open the content uri.
        val send = Intent(Intent.ACTION_SEND)
            .setType(mimeType(file.extension))
            .putExtra(Intent.EXTRA_STREAM, contentUri(context, file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(send, context.getString(R.string.detail_share_file))
        // An activity started from a context that is not an Activity needs a new task.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /** Opens a file the app cannot show in the app that handles its format. */
    fun openUnsupportedFile(context: Context, file: File, type: FormatOfFile) =
        ScreenUtils.openFile(context, file, context.getString(R.string.no_app_can_open_file), type.extension)

    /** The path below the device's storage root, e.g. "DCIM/a.jpg"; other paths are kept as they are. */
    fun toRelativeStoragePath(path: String): String =
        path.removePrefix(Environment.getExternalStorageDirectory().path + File.separator)

    /** Milliseconds as "m:ss", or "h:mm:ss" from one hour, e.g. 65000 as "1:05". */
    fun formatDuration(durationMs: Long): String {
        // Integer division drops the leftover milliseconds, so 65999 ms still shows as 1:05.
        val seconds = durationMs / 1000
        // For 3725000 ms: 3725 s gives 1 hour, 2 minutes and 5 seconds, shown as 1:02:05.
        val (hours, minutes, rest) = Triple(seconds / 3600, seconds % 3600 / 60, seconds % 60)
        // Minutes are zero-padded only after an hour, so 125000 ms shows as 2:05.
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, rest)
        } else {
            String.format(Locale.getDefault(), "%d:%02d", minutes, rest)
        }
    }

    /** Asks for the interstitial of [placement]; it is only logged. */
    fun showInterAd(activity: Activity, placement: String) =
        ((activity.application as BaseApp).generatedComponent().sessionProvider.get() as AnalyticsSession)
            .track("request_$placement")

    fun recreateActivity(activity: Activity) = activity.recreate()

    /** What the media retriever reads of a file; a file it cannot read is no video. */
    class VideoMetadata(val hasVideo: Boolean, val duration: Long, val width: Int, val height: Int) {
        fun isVideo() = hasVideo
    }

    fun extractVideoMetadata(context: Context?, path: String): VideoMetadata {
        val retriever = MediaMetadataRetriever()
        // Any exception, such as a path the retriever cannot open, gives a non-video with zero
        // duration and zero size.
        return try {
            retriever.setDataSource(path)
            // Each key reads as text or null, so a missing or non-numeric value falls back to
            // false or 0.
            fun read(key: Int) = retriever.extractMetadata(key)
            VideoMetadata(
                read(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) == "yes",
                read(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L,
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0,
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0,
            )
        } catch (e: Exception) {
            VideoMetadata(false, 0L, 0, 0)
        } finally {
            // The retriever is released in every case, including after a failure.
            retriever.release()
        }
    }

    /** True when the file's header decodes as an image with a size. */
    fun isValidImage(path: String): Boolean {
        // Only the bounds are decoded, so no pixels are loaded; when decoding fails, outWidth and
        // outHeight are -1 and the check returns false.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > 0 && options.outHeight > 0
    }

    /** Asks the media store to scan the paths again (new, changed or removed files). */
    fun scanFiles(context: Context, paths: List<String>) {
        // No MIME types and no completion callback are passed, so the caller is not told when
        // scanning ends.
        MediaScannerConnection.scanFile(context, paths.toTypedArray(), null, null)
    }
}
