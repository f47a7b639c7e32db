/*
 * Maps pager positions to page fragments, one for each restored file type.
 */
package app.featuremain.restored

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.OtherType
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoType

/** The restored pager's pages: photos, videos and other files. */
class RestoredPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = pageTypes.size

    override fun createFragment(position: Int): Fragment =
        RestoredFilesPageFragment().apply { fileType = pageTypes[position] }

    companion object {
        /**
         * The list order is the tab order: position 0 is photos, 1 is videos and 2 is other files,
         * and the page count follows the list's size.
         */
        val pageTypes: List<FileType> = listOf(PhotoType, VideoType, OtherType)
    }
}
