/*
 * Robolectric tests for the purchase screen, both as IapActivity and as IapFragment hosted over
 * main. They cover the underlined legal links and the links they open, and the IapSessionState
 * flag that is active from creation until destroy. They also cover the Loaded state and products
 * from the view model, restore and close, the order in which back is handled, and how window
 * insets are split between margin and padding. The last test taps where main's video card lies
 * while the IAP screen covers main and checks the screen stays on top. Analytics are read from the
 * store in the application's generated component.
 */
package com.elnetra.featuremain.ui.iap

import android.os.Looper
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.products.ProductCatalog
import app.subscription.SubscriptionConfig
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.FeatureMainViewModel
import com.elnetra.featuremain.ui.MainActivity
import com.elnetra.featuremain.ui.MainUiEvent
import iap.IapFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import store.AnalyticsStore
import subscription.IapUiState
import tracking.IapSessionState

@RunWith(RobolectricTestRunner::class)
class IapActivityTest {
    /**
     * Counts action_back_in_iap entries in the shared analytics store, read fresh on each access.
     */
    private val backTracks
        get() = ((RuntimeEnvironment.getApplication() as BaseApp).generatedComponent().repositoryProvider.get() as AnalyticsStore)
            .events.count { it == "action_back_in_iap" }

    private fun open() = Robolectric.buildActivity(IapActivity::class.java).setup().get()

    /**
     * True only when the text holds exactly one UnderlineSpan running from 0 to its full length;
     * single() throws if there are none or several.
     */
    private fun underlinedWhole(view: TextView): Boolean {
        val text = view.text as Spanned
        val span = text.getSpans(0, text.length, UnderlineSpan::class.java).single()
        return text.getSpanStart(span) == 0 && text.getSpanEnd(span) == text.length
    }

    @Test
    fun opensWithUnderlinedTextsWhileTheSessionIsActive() {
        val controller = Robolectric.buildActivity(IapActivity::class.java).setup()
        val activity = controller.get()
        val terms = activity.findViewById<TextView>(R.id.tv_term_of_use)
        val privacy = activity.findViewById<TextView>(R.id.tv_privacy_policy)
        assertEquals(activity.getString(R.string.all_term_of_use), terms.text.toString())
        assertEquals(activity.getString(R.string.item_privacy_policy), privacy.text.toString())
        assertTrue(underlinedWhole(terms) && underlinedWhole(privacy))
        assertTrue(IapSessionState.isActive)
        // Destroying through the controller runs the teardown that clears the session flag.
        controller.destroy()
        assertFalse(IapSessionState.isActive)
    }

    @Test
    fun productsAreTheDefaultCatalogueAndNothingIsPaid() {
        val viewModel = open().createViewModel()
        // Waits up to 5000 ms for the first Loaded state; earlier states fail the predicate and
        // are skipped.
        val state = runBlocking { withTimeout(5000) { viewModel.uiState.first { it is IapUiState.Loaded } } }
        assertEquals(ProductCatalog.defaultProducts, viewModel.products.value)
        // Loaded carries the default subscription config and false.
        assertEquals(IapUiState.Loaded(SubscriptionConfig.defaultConfig, false), state)
    }

    @Test
    fun restoreFindsNothingAndCloseFinishes() {
        val activity = open()
        val restored = mutableListOf<List<String>>()
        // Collection starts on the activity's lifecycleScope before the click so the restore
        // result is caught; one emission of an empty list is expected.
        activity.lifecycleScope.launch { activity.createViewModel().billingManager.restoreEvents.collect { restored += it } }
        activity.findViewById<View>(R.id.tv_restore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(emptyList<String>()), restored)
        // Restore leaves the screen open; only close finishes it.
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun termsAndPrivacyOpenTheirLinks() {
        val activity = open()
        activity.findViewById<View>(R.id.tv_term_of_use).performClick()
        // Each link leaves as a started activity whose data string is the link resource.
        assertEquals(activity.getString(R.string.link_terms_of_use), shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.tv_privacy_policy).performClick()
        assertEquals(activity.getString(R.string.link_policy), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun backPopsFirstThenTracksAndFinishes() {
        val activity = open()
        // A back-stack entry gives the first back press something to pop.
        activity.supportFragmentManager.beginTransaction().add(Fragment(), "top").addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        // The first back only pops the entry and records nothing; the second, with an empty back
        // stack, records one action_back_in_iap and finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertEquals(0, backTracks)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, backTracks)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun topInsetMovesRestoreAndLeavesTheContentTopPadding() {
        val activity = open()
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 24, 7, 10)).build()
        ViewCompat.dispatchApplyWindowInsets(activity.viewBinding().root, insets)
        val restore = activity.viewBinding().tvRestore.layoutParams as MarginLayoutParams
        // The top inset moves restore down: 24 plus the 16dp dimension in pixels becomes its top
        // margin.
        assertEquals(24 + activity.resources.getDimensionPixelSize(R.dimen._16dp), restore.topMargin)
        val content = activity.viewBinding().layoutContent
        // The content takes the left, right and bottom insets as padding and keeps a top padding
        // of 0.
        assertEquals(listOf(5, 0, 7, 10), listOf(content.paddingStart, content.paddingTop, content.paddingEnd, content.paddingBottom))
    }

    @Test
    fun fragmentFormClosesThroughMain() {
        val activity = open()
        val fragment = IapFragment()
        // Hosted as a fragment, close does not finish anything; it sends ActionBackFromIap through
        // the activity-scoped FeatureMainViewModel.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(underlinedWhole(fragment.requireView().findViewById(R.id.tv_term_of_use)))
        fragment.requireView().findViewById<View>(R.id.iv_close).performClick()
        val main = ViewModelProvider(activity)[FeatureMainViewModel::class.java]
        assertEquals(MainUiEvent.ActionBackFromIap, runBlocking { withTimeout(5000) { main.events.first() } })
    }

    @Test
    fun backgroundImageIsSetAfterTheScreenSettles() {
        val background = open().viewBinding().ivBackground
        // The image is set later, so the test polls up to 100 rounds of a 20 ms sleep plus a
        // looper idle, stopping once a drawable is present.
        repeat(100) { if (background.drawable == null) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() } }
        assertNotNull(background.drawable)
    }

    @Test
    fun overMainATapWhereACardLiesBeneathLeavesTheIapScreenOnTop() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Window coordinates of main's video card; the 5 px offset puts the touch inside it.
        val at = IntArray(2).also { main.findViewById<View>(R.id.layout_recovery_video).getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and up pair is sent to the decor view, so whatever view is topmost at that
            // point receives the tap.
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5f, at[1] + 5f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The IAP screen is still on top, so the tap did not reach the card beneath.
        assertTrue(main.supportFragmentManager.findFragmentById(main.containerId) is IapFragment)
    }
}
