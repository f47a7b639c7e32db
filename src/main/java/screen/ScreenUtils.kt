package screen

import android.content.Context
import com.elnetra.base.BaseApp
import session.AnalyticsSession

/** Screen-level helpers: keyboard, requests, opening files and logging. */
object ScreenUtils {
    /** Logs an analytics event through the app's tracker. */
    fun logEvent(context: Context, name: String) =
        ((context.applicationContext as BaseApp).generatedComponent().sessionProvider.get() as AnalyticsSession).track(name)
}
