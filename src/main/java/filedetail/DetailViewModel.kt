/*
 * Holds the detail screen's inline ad, ad removal and auto-hide state as state flows that start at
 * null, meaning no value yet. It shares an item by handing the activity and a File built from the
 * item's path to AppUtils.shareFile.
 */
package filedetail

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import com.elnetra.featuremain.data.ItemFile
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class DetailViewModel @Inject constructor() : ViewModel() {
    /** The native ad of the inline slot; none loads, so it stays null. */
    val adLv = MutableStateFlow<Any?>(null)

    /** True once ads are removed from the screen. */
    val removeAdsLv = MutableStateFlow<Boolean?>(null)

    /** True when the expanded view should close by itself. */
    val autoHideUi = MutableStateFlow<Boolean?>(null)

    /** Asks for the native ad kept for [key]; none loads, so [adLv] keeps its value. */
    fun loadSavedNativeAd(key: String) {}

    fun shareFile(activity: Activity, file: ItemFile) = AppUtils.shareFile(activity, File(file.path))
}
