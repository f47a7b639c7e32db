/*
 * Hosts a pager in a container built in code and passes it the target screen as an argument. It
 * takes the activity's view model factory, so the pager child can build the same view models. The
 * pager is added only on first creation; after a restore, the child fragment manager brings it
 * back by itself.
 */
package restored

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import app.featuremain.restored.RestoredPagerFragment
import com.elnetra.featuremain.R
import navigation.FragmentArgumentProperty
import screen.AnalyticsScreen

/**
 * The restored files screen. It holds the view models its pager shares with its pages (the files
 * and the selection), and shows the pager on [targetScreen]'s tab.
 */
class RestoredFragment : Fragment() {
    /**
     * Read when the pager is created, so it must be set before the view is created.
     */
    var targetScreen: AnalyticsScreen by FragmentArgumentProperty()

    /** The activity's factory, which builds the app's view models, also for the pager. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * The container needs a fixed id so that the replace transaction and the restore of state can
     * both find it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.restored_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped on restore, because replacing again would throw away the restored pager and its
        // state.
        if (savedInstanceState == null) {
            val pager = RestoredPagerFragment()
            // Enum values are Serializable, so the screen can travel in the Bundle.
            pager.arguments = Bundle().apply { putSerializable("targetScreen", targetScreen) }
            childFragmentManager.beginTransaction().replace(R.id.restored_container, pager).commit()
        }
    }
}
