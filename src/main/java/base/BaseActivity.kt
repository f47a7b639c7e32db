/*
 * onCreate runs a fixed sequence: create the view model, route window insets of the binding's root
 * to onApplyInsets, send back presses to handleBackPress, then let the subclass set up views and
 * start observing. Remote config and the analytics session are read from the application's
 * generated component, and the view model factory is built from the default one.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.elnetra.base.BaseApp
import config.RemoteConfigRepository
import session.AnalyticsSession
import viewmodel.ViewModelComponents

/** Base of the app's own activities: the layout is set by the constructor, view models come from the DI graph. */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(@LayoutRes layoutId: Int) :
    AppCompatActivity(layoutId) {
    /**
     * Cast on every access; an application class other than BaseApp makes it throw
     * ClassCastException.
     */
    private val app get() = application as BaseApp

    /** The remote config the screen reads; the bundled values do not change while the app runs. */
    val configState by lazy { ConfigState(app.generatedComponent().configProvider.get() as RemoteConfigRepository) }

    abstract fun viewBinding(): VB

    abstract fun createViewModel(): VM

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelComponents.factory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first so setupViews and observeData can already use it; its return value is not
        // kept.
        createViewModel()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding().root) { v, insets -> onApplyInsets(v, insets) }
        onBackPressedDispatcher.addCallback(this) { handleBackPress() }
        setupViews()
        observeData()
    }

    fun analyticsTracker(): AnalyticsSession = app.generatedComponent().sessionProvider.get() as AnalyticsSession

    open fun setupViews() {}

    open fun observeData() {}

    open fun trackBackAction() {}

    /** By default back is tracked and closes the screen. */
    open fun handleBackPress() {
        trackBackAction()
        // An override that skips super keeps the screen open.
        finish()
    }

    open fun onApplyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    /** Whether the screen sells subscriptions. */
    open fun hasPurchaseFlow(): Boolean = false
}
