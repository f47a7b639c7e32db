/*
 * Runs the subscription screen shown inside the main flow. IapSessionState.isActive is true for as
 * long as the fragment exists. When the view is created, the fragment draws the background,
 * underlines the legal links, starts loading subscription data and wires the buttons. Restore goes
 * to the fragment's own IapViewModel. Close and back send ActionBackFromIap through the
 * activity-scoped FeatureMainViewModel, which the host handles.
 */
package iap

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.recovery.appTracker
import com.bumptech.glide.Glide
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentSubscriptionBinding
import com.elnetra.featuremain.ui.FeatureMainViewModel
import com.elnetra.featuremain.ui.MainUiEvent
import com.elnetra.featuremain.ui.iap.openLink
import extensions.clicks
import kotlinx.coroutines.launch
import subscription.IapViewModel
import tracking.IapSessionState
import viewbinding.FragmentViewBindingProperty
import viewmodel.ViewModelComponents

/** The subscription screen that main shows modally; close hands back with [MainUiEvent.ActionBackFromIap]. */
class IapFragment : Fragment(R.layout.fragment_subscription) {
    /**
     * Binds the view that already exists, so binding is only usable while the view exists.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentSubscriptionBinding.bind(fragment.requireView())
    }
    private val viewModel: IapViewModel by viewModels()
    private val mainViewModel: FeatureMainViewModel by activityViewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelComponents.factory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate and cleared in onDestroy, so the flag stays true while the fragment sits
        // in the back stack without a view.
        IapSessionState.isActive = true
    }

    override fun onDestroy() {
        super.onDestroy()
        IapSessionState.isActive = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Glide.with(this).load(R.drawable.bg_iap_screen).centerCrop().into(binding.ivBackground)
        binding.tvTermOfUse.text = underlined(getString(R.string.all_term_of_use))
        binding.tvPrivacyPolicy.text = underlined(getString(R.string.item_privacy_policy))
        // Runs in the view model's scope, so the load outlives the view, but it starts again each
        // time the view is recreated.
        viewModel.viewModelScope.launch { viewModel.loadSubscriptionData() }
        binding.tvRestore.clicks { viewModel.restorePurchases() }
        binding.ivClose.clicks { mainViewModel.sendEvent(MainUiEvent.ActionBackFromIap) }
        binding.tvTermOfUse.clicks { requireContext().openLink(R.string.link_terms_of_use) }
        binding.tvPrivacyPolicy.clicks { requireContext().openLink(R.string.link_policy) }
        // As in IapActivity, back tracks its action, then the screen closes as with its close button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // This callback takes over back handling while the view lives, so the fragment is
            // never popped directly; the host decides what happens on ActionBackFromIap.
            appTracker().trackAction(requireActivity(), "action_back_in_iap")
            mainViewModel.sendEvent(MainUiEvent.ActionBackFromIap)
        }
    }

    private fun underlined(text: String) = SpannableString(text).apply { setSpan(UnderlineSpan(), 0, text.length, 0) }
}
