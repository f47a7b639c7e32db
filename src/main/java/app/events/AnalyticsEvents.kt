/*
 * Shares one or several files through the system share sheet.
 */
package app.events

import android.content.Context
import android.content.Intent
import app.util.AppUtils
import com.elnetra.featuremain.R
import java.io.File

object AnalyticsEvents {
    /** Offers the files at [paths] to the apps that receive sent files. */
    fun shareFiles(context: Context, paths: List<String>) {
        // A single path takes the plain share helper instead of the multi-file intent.
        if (paths.size == 1) return AppUtils.shareFile(context, File(paths[0]))
        val uris = ArrayList(paths.map { AppUtils.contentUri(context, File(it)) })
        // Content URIs plus the read grant let the chosen app open files that it could not reach
        // by path.
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, context.getString(R.string.detail_share_file)))
    }
}
