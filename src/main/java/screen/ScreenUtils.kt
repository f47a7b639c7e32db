package screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.util.AppUtils
import com.elnetra.base.BaseApp
import java.io.File
import session.AnalyticsSession

/** Screen-level helpers: keyboard, requests, opening files and logging. */
object ScreenUtils {
    /** Logs an analytics event through the app's tracker. */
    fun logEvent(context: Context, name: String) =
        ((context.applicationContext as BaseApp).generatedComponent().sessionProvider.get() as AnalyticsSession).track(name)

    /**
     * Opens [file] in the app that views its type (by [extension], the file's own by default);
     * with no such app, [noAppMessage] is toasted.
     */
    fun openFile(context: Context, file: File, noAppMessage: String, extension: String = file.extension) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(AppUtils.contentUri(context, file), AppUtils.mimeType(extension.ifEmpty { file.extension }))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, noAppMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
