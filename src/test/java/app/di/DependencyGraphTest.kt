/*
 * Checks the hand-written dependency graph against the app's generated component. Each numbered
 * SwitchingProvider id must build the expected type, and the view-model providers must cover 19
 * distinct classes that the factory's key map all names. The activity factory must serve graph
 * classes and hand other classes to the default factory. The tests also cover the factory's error
 * paths and config values that come from the bundled defaults.
 */
package app.di

import app.data.config.MoshiConfigListLoader
import data.DataClient
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.recovery.AlbumViewModel
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.ui.FeatureMainViewModel
import config.RemoteConfigRepository
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.ViewModelComponents

@RunWith(RobolectricTestRunner::class)
class DependencyGraphTest {
    /**
     * This is a getter, so each use casts the current Robolectric application; the application
     * under test must be a BaseApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp

    class PlainViewModel : ViewModel()

    @Test
    fun applicationGraphBuildsEveryBindingOnce() {
        val component = app.generatedComponent()
        val types = listOf(
            preference.PreferenceKeys::class, tracker.AnalyticsTracker::class, repository.ConfigRepository::class,
            store.AnalyticsStoreFactory::class, MoshiConfigListLoader::class, DataClient::class,
            jobs.WorkerRepository::class, api.ApiClient::class, adapter.AdapterFactory::class, tracker.SyncManager::class,
            image.ImageLoader::class, ads.AdsServiceImpl::class,
        )
        /**
         * The list index is the provider id, so ids 0 to 11 must build these types in this order.
         */
        types.forEachIndexed { id, type -> assertTrue(type.isInstance(SwitchingProvider(component, id).get())) }
        /**
         * Id 12 is one past the last binding and must throw AssertionError rather than return
         * something.
         */
        assertThrows(AssertionError::class.java) { SwitchingProvider(component, 12).get() }
        /**
         * configProvider must return the same instance on every get.
         */
        assertSame(component.configProvider.get(), component.configProvider.get())
        assertTrue(component.adProvider.get() is ads.AdManager)
    }

    @Test
    fun everyViewModelOfTheGraphIsNamedInTheFactoryTable() {
        val component = app.generatedComponent()
        val module = ModuleComponent(component)
        val viewModels = ViewModelComponent(component, module, SavedStateHandle())
        val factories = SingletonComponent(component, module).buildProviders()
        // Ids 0 to 18 build the 19 view models. Each class name must be in the key map, or the
        // activity factory would send that class to the delegate.
        val built = (0..18).map { FeatureProvider(component, viewModels, it).get() }
        built.forEach { assertTrue(it.javaClass.name, factories.keys.contains(it.javaClass.name)) }
        // Collecting the classes into a set proves that no two ids build the same class.
        assertEquals(19, built.map { it.javaClass }.toSet().size)
        assertThrows(AssertionError::class.java) { FeatureProvider(component, viewModels, 19).get() }
    }

    @Test
    fun activityFactoryServesGraphViewModelsAndHandsOthersOn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val factory = ViewModelComponents.factory(activity, activity.defaultViewModelProviderFactory)
        val provider = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
        val main = provider[FeatureMainViewModel::class.java]
        // The view model must receive the very config instance that the application component
        // holds.
        assertSame(app.generatedComponent().configProvider.get() as RemoteConfigRepository, main.remoteConfigRepository)
        assertTrue(provider[AlbumViewModel::class.java].getApplication<BaseApp>() === app)
        // PlainViewModel is unknown to the graph, so the delegate default factory must create it.
        assertTrue(provider[PlainViewModel::class.java] is PlainViewModel)
    }

    @Test
    fun viewModelFactoryRefusesUnknownClassesAndStrayCallbacks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val component = app.generatedComponent()
        val builder = SingletonComponent(component, ModuleComponent(component)).buildProviders().componentBuilder
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        // The factory is called directly rather than through ViewModelProvider, so the key that
        // ViewModelProvider normally adds is set by hand.
        extras[ViewModelProvider.VIEW_MODEL_KEY] = "key"
        val unknown = assertThrows(IllegalStateException::class.java) { E7.ComponentViewModelFactory(builder, 0).create(PlainViewModel::class.java, extras) }
        assertTrue(unknown.message!!.contains("none was found"))
        // Once a creation callback is present, even a class the graph knows is refused with a
        // "Found creation callback" error.
        extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] = { _: Any? -> PlainViewModel() }
        val callback = assertThrows(IllegalStateException::class.java) { E7.ComponentViewModelFactory(builder, 0).create(FeatureMainViewModel::class.java, extras) }
        assertTrue(callback.message!!.startsWith("Found creation callback"))
    }

    @Test
    fun remoteConfigComesFromTheBundledDefaults() {
        val config = app.generatedComponent().configProvider.get() as RemoteConfigRepository
        // No remote fetch runs in the test, so these flags and the 5-second auto-next value must
        // come from the bundled defaults.
        assertTrue(config.featureConfig().welneZaEnabled && config.featureConfig().storageAnalyzerEnabled)
        assertTrue(config.iapConfig().isEnabled)
        assertEquals(5L, config.introConfig.autoNextSeconds)
    }
}
