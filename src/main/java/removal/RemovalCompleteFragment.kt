/*
 * Shows the freed size from the fragment's arguments, formatted by FileSizeFormatter. Done and
 * back both call leave, which sends one MainUiEvent, chosen by isAllRemoved, through the
 * activity-scoped FeatureMainViewModel.
 */
package removal

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.util.FileSizeFormatter
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.FeatureMainViewModel
import com.elnetra.featuremain.ui.MainUiEvent
import navigation.FragmentArgumentProperty

/**
 * Shown after screenshots are deleted: the size freed. Done (or back) returns home when no
 * screenshot is left, otherwise to the screenshot remover.
 */
class RemovalCompleteFragment : Fragment(R.layout.fragment_removal_complete) {
    /**
     * Both must be set before the view is created, or reading them throws; because they are stored
     * in the arguments, they survive recreation.
     */
    var removedSize: Long by FragmentArgumentProperty()
    var isAllRemoved: Boolean by FragmentArgumentProperty()

    private val mainViewModel: FeatureMainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_removed_size).text =
            getString(R.string.screenshot_removed_size, FileSizeFormatter.format(removedSize))
        view.findViewById<View>(R.id.tv_done).setOnClickListener { leave() }
        // Bound to the view's lifecycle; back sends the same event as done instead of popping the
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { leave() }
    }

    private fun leave() {
        mainViewModel.sendEvent(
            if (isAllRemoved) MainUiEvent.ActionBackToHome() else MainUiEvent.ActionBackToScreenshotRemoval()
        )
    }
}
