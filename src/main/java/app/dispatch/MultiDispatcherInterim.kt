package app.dispatch

// INTERIM (issue 7): stands in for MultiDispatcher.kt while that file is on the exclusion list,
// with only kind 26 (the restored pager's tab titles), copied from it. Delete this file when
// MultiDispatcher.kt comes off the list.

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.featuremain.restored.RestoredPagerFragment
import com.elnetra.featuremain.R.layout as Layouts
import com.elnetra.featuremain.R.string as Strings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView

class MultiDispatcher(val target: Any, val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val restoredPagerFragment: Fragment = target as RestoredPagerFragment
        tab.setCustomView(LayoutInflater.from(restoredPagerFragment.requireContext()).inflate(Layouts.item_restored_tab_layout, null as ViewGroup?))
        val customView = tab.getCustomView()
        (customView as MaterialTextView).text = if (i == 0) {
            restoredPagerFragment.getString(Strings.all_photo)
        } else if (i != 1) {
            restoredPagerFragment.getString(Strings.all_other_file)
        } else {
            restoredPagerFragment.getString(Strings.all_video)
        }
    }
}
