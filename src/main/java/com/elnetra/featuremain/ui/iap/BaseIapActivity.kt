/*
 * Hosts the subscription screen: it shows a background image, underlines the terms and privacy
 * links, routes clicks to handlers and fits the content to the system bars.
 * IapSessionState.isActive is true from onCreate until onDestroy. observeData starts loading
 * subscription data on the IO dispatcher, then collects the UI state, purchase, product, restore,
 * analytics and config flows only while the activity is at least STARTED. Back presses pop
 * fragments before the activity finishes, and subclasses may override onApplyInsets.
 */
package com.elnetra.featuremain.ui.iap

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import billing.BillingManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentSubscriptionBinding
import common.contentRoot
import common.trackEvent
import dagger.hilt.android.AndroidEntryPoint
import extensions.clicks
import glide.GlideRequests
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subscription.IapViewModel
import tracking.AnalyticsTracker
import tracking.IapSessionState
import viewbinding.ActivityBindingDelegate

@AndroidEntryPoint
open class BaseIapActivity :
    BaseActivity<IapViewModel, FragmentSubscriptionBinding>(R.layout.fragment_subscription) {
    /**
     * Handed to the base class through createViewModel; viewModels() scopes it to this activity's
     * ViewModelStore.
     */
    private val iapViewModel: IapViewModel by viewModels()

    /**
     * Fixed to true and returned by hasPurchaseFlow.
     */
    private val showPurchaseFlow: Boolean = true

    private class SubscriptionBindingFactory : (Activity) -> FragmentSubscriptionBinding {
        override fun invoke(activity: Activity): FragmentSubscriptionBinding =
            FragmentSubscriptionBinding.bind(activity.contentRoot())
    }

    /**
     * Resolved lazily from the content root, which exists only after super.onCreate has inflated
     * the constructor's layout.
     */
    private val binding by ActivityBindingDelegate(SubscriptionBindingFactory())

    /**
     * Same class and default key as iapViewModel, so both properties resolve to one instance in
     * this activity's ViewModelStore.
     */
    private val subscriptionViewModel: IapViewModel by viewModels()

    override fun viewBinding(): FragmentSubscriptionBinding = binding

    override fun createViewModel(): IapViewModel = iapViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept true while this screen is alive; onDestroy sets it back to false.
        IapSessionState.isActive = true
    }

    override fun onDestroy() {
        super.onDestroy()
        IapSessionState.isActive = false
    }

    override fun observeData() {
        super.observeData()
        val viewModel = subscriptionViewModel
        // Launched in the view model's scope, so loading survives a configuration change and is
        // cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadSubscriptionData()
        }
        val uiState = viewModel.uiState
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection on each stop and starts it again on each
            // start, so none of these flows is collected while the screen is hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { }
            }
        }
        // The cast exposes purchaseEvents and restoreEvents, and it throws ClassCastException if
        // the manager is of another type.
        val billingManager = viewModel.billingManager as BillingManager
        val purchaseEvents = billingManager.purchaseEvents
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                purchaseEvents.collect { }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.products.collect { }
            }
        }
        val restoreEvents = billingManager.restoreEvents
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                restoreEvents.collect { }
            }
        }
        // Cast to reach the tracker's events flow, and later trackAction.
        val tracker = analyticsTracker() as AnalyticsTracker
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                tracker.events.collect { }
            }
        }
        val config = configState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                config.changes.collect { }
            }
        }
    }

    /**
     * Loads the background drawable into ivBackground, centre-cropped and with every version
     * cached on disk.
     */
    override fun setupViews() {
        (Glide.with(this) as GlideRequests)
            .load(R.drawable.bg_iap_screen)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivBackground)
        binding.tvTermOfUse.text =
            getString(R.string.all_term_of_use).let { term ->
                SpannableString(term).apply {
                    // The span runs from 0 to the text length, so a 12-character label is
                    // underlined over characters 0 to 12.
                    setSpan(UnderlineSpan(), 0, term.length, 0)
                }
            }
        binding.tvPrivacyPolicy.text =
            getString(R.string.item_privacy_policy).let { policy ->
                SpannableString(policy).apply {
                    setSpan(UnderlineSpan(), 0, policy.length, 0)
                }
            }

        // Unlike the collectors in observeData, this one is not tied to STARTED and runs until
        // lifecycleScope is cancelled at destroy.
        lifecycleScope.launch {
            iapViewModel.uiState.collect { }
        }

        binding.tvRestore.clicks {
            onRestoreClicked()
        }
        binding.ivClose.clicks {
            onCloseClicked()
        }
        binding.tvTermOfUse.clicks {
            onTermsClicked()
        }
        binding.tvPrivacyPolicy.clicks {
            onPrivacyClicked()
        }
    }

    override fun trackBackAction() {
        analyticsTracker().trackEvent(this, "action_back_in_iap")
    }

    /**
     * Fragments are popped first. Only with an empty back stack is the back action tracked, and
     * the activity finishes.
     */
    override fun handleBackPress() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            (analyticsTracker() as AnalyticsTracker).trackAction(this, "action_back_in_iap")
            finish()
        }
    }

    /**
     * Pads layoutContent on all four sides by the system bar insets and returns CONSUMED, so the
     * child views receive no further insets.
     */
    override fun onApplyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Inset type mask
        val systemBars = insets.getInsets(655)
        binding.layoutContent.updatePadding(
            top = systemBars.top,
            left = systemBars.left,
            right = systemBars.right,
            bottom = systemBars.bottom,
        )
        return WindowInsetsCompat.CONSUMED
    }

    override fun hasPurchaseFlow(): Boolean = showPurchaseFlow
}
