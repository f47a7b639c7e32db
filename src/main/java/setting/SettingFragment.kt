/*
 * Wires each settings row to an event on the activity-shared FeatureMainViewModel. Every click
 * goes through onSafeClick, so a quick double tap sends only one event.
 */
package setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.FeatureMainViewModel
import com.elnetra.featuremain.ui.MainUiEvent
import viewext.onSafeClick

/** Settings: share, rate, privacy policy and terms of use, each sent to the host as an event. */
class SettingFragment : Fragment(R.layout.fragment_setting) {
    /**
     * Scoped to the activity, so these events reach the same view model instance that the other
     * screens send to.
     */
    private val viewModel: FeatureMainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<ToolbarLayout>(R.id.toolbar_layout)
        toolbar.title = getString(R.string.main_setting)
        // The back arrow sends the same ActionBack event that the recovery screen uses, here
        // through sendEvent rather than onEvent.
        toolbar.ivLeft.onSafeClick { viewModel.sendEvent(MainUiEvent.ActionBack) }
        view.findViewById<TextView>(R.id.tv_share).onSafeClick { viewModel.sendEvent(MainUiEvent.ShareApp) }
        view.findViewById<TextView>(R.id.tv_rate).onSafeClick { viewModel.sendEvent(MainUiEvent.RateApp(true)) }
        view.findViewById<TextView>(R.id.tv_policy).onSafeClick { viewModel.sendEvent(MainUiEvent.OpenPolicy) }
        view.findViewById<TextView>(R.id.tv_terms).onSafeClick { viewModel.sendEvent(MainUiEvent.OpenTermsOfUse) }
    }
}
