/*
 * Handles callbacks for the storage screen, with one branch per kind. Kind 0 renders a
 * StorageSummary into the bar, the list and the labels. Kind 1 passes an action ad result on, with
 * a kind-3 handler as its follow-up. Kind 2 binds the bottom banner, and any other kind navigates
 * back.
 */
package app.analytics.storage

import app.ads.BannerResource
import app.ads.UiResource
import app.model.StorageSummary
import app.util.FileSizeFormatter
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.FeatureMainViewModel

class StorageCallbackHandler(private val owner:AnalyticsStorageFragment,private val kind:Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind){
            0 -> {
                (p as StorageSummary?)?.let { summary ->
                    owner.binding.storageBar.removeAllViews()
                    summary.items.forEach {
                        owner.binding.storageBar.addSegment(it.percent, it.colorRes)
                    }

                    owner.storageAdapter.submitItems(summary.items)

                    // The percent is used/total as a Float times 100, truncated. For example, 3 GB
                    // of 8 GB gives 37.5 and shows "37%".
                    owner.binding.tvPercent.text = "${(summary.usedBytes / summary.totalBytes.toFloat() * 100).toInt()}%"
                    owner.binding.tvUsed.text = owner.getString(
                        R.string.capacity_used,
                        FileSizeFormatter.format(summary.usedBytes).replace(",00", ""),
                        FileSizeFormatter.format(summary.totalBytes).replace(",00", "")
                    )
                }
                Unit
            }
            1 -> {
                owner.handleActionAd(p as UiResource<*>, "action_back_in_storage", StorageCallbackHandler(owner,3))
                Unit
            }
            2 -> {
                owner.bindBannerAd(owner.binding.layoutBannerNative, p as BannerResource<*>, "anchored_analyze_storage_bottom")
                Unit
            }
            else -> {
                p as Int
                (owner.storageViewModel.value as FeatureMainViewModel).navigateBack()
                Unit
            }
        }
    }
}
