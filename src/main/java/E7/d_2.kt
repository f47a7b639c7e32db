package E7

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.ViewModel as e0_2
import androidx.lifecycle.ViewModelProvider.Factory as k0_2
import androidx.lifecycle.viewmodel.CreationExtras
import collect.CollectChecks
import collect.FrozenMap
import core.CoreProvider
import core.RetainedComponentHolder
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl as g_2
import factory.ComponentFactory
import shared.SwitchingBuilder
import viewmodel.ViewModelInjector as e_2
import javax.inject.Provider
import app.di.ModuleComponent as j_2
import app.di.AppComponent as n_2
import app.di.ViewModelComponent as p_2

// Kind 0 builds view models through the view model component; any other kind builds the activity-retained component holder.
class d_2(source: Any, kind: Int) : k0_2 {

    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any = source

    /**
     * Kind 0 returns a view model; any other kind returns a component holder; both read extras.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : e0_2> create(modelClass: Class<T>, extras: CreationExtras): T = a(modelClass, extras) as T

    fun a(modelClass: Class<*>, extras: CreationExtras): e0_2 {
        when (a) {
            0 -> {
                val retainedLifecycle = g_2()
                // For kind 0, source must be both D7.a_2 and C3.g_2, or the casts throw.
                val componentBuilder = b as ComponentFactory
                val savedStateHandle = extras.createSavedStateHandle()
                val builder = componentBuilder as SwitchingBuilder
                val component = p_2(builder.appComponent as n_2, builder.moduleComponent as j_2, savedStateHandle)
                val entryPoint = EntryPoints.get(component, e_2::class.java) as e_2 as p_2
                // 19 equals the number of entries put below; keep them in step when adding one.
                CollectChecks.checkNonNegative(19, "expectedSize")
                val mapBuilder = FrozenMap.Builder(19)
                // Keys are full class names matched against modelClass.name, so each must match
                // exactly.
                mapBuilder.put("app.welneza.AlbumDetailViewModel", entryPoint.uiStateProvider)
                mapBuilder.put("player.PlayerViewModel", entryPoint.themeProvider)
                mapBuilder.put("V6.SettingsViewModel", entryPoint.homeProvider)
                mapBuilder.put("app.intro.bridge.RemoteConfigViewModel", entryPoint.sessionProvider)
                mapBuilder.put("intro2.p_2", entryPoint.paymentProvider)
                mapBuilder.put("C6.IntroViewModel", entryPoint.searchProvider)
                mapBuilder.put("F6.OnboardingViewModel", entryPoint.favoritesProvider)
                mapBuilder.put("com.elnetra.featuremain.ui.FeatureMainViewModel", entryPoint.historyProvider)
                mapBuilder.put("Y6.PremiumViewModel", entryPoint.downloadsProvider)
                mapBuilder.put("app.filedetail.FileDetailViewModel", entryPoint.feedbackProvider)
                mapBuilder.put("app.recovery.event.RecoveryViewModel", entryPoint.profileProvider)
                mapBuilder.put("filedetail.DetailViewModel", entryPoint.notificationsProvider)
                mapBuilder.put("analytics.albumdetail.ScreenshotViewModel", entryPoint.syncStateProvider)
                mapBuilder.put("g7.ReviewViewModel", entryPoint.billingProvider)
                mapBuilder.put("app.welneza.WelneZaViewModel", entryPoint.adsProvider)
                mapBuilder.put("H6.PermissionViewModel", entryPoint.permissionsProvider)
                mapBuilder.put("app.recovery.AlbumViewModel", entryPoint.locationProvider)
                mapBuilder.put("I6.FileTypeViewModel", entryPoint.mediaProvider)
                mapBuilder.put("subscription.IapViewModel", entryPoint.storageProvider)
                val provider = mapBuilder.build().get(modelClass.name) as Provider<*>?
                val creationCallback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
                EntryPoints.get(component, e_2::class.java) as e_2 as p_2
                val assistedFactory = emptyMap<Class<*>, Any>()[modelClass]
                val viewModel: e0_2
                // Exactly one of provider and assisted factory must exist, and a creation callback
                // is required only with the assisted factory.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.name
                                + " does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (provider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class "
                                + modelClass.name
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    viewModel = provider.get() as e0_2
                } else {
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name
                                + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    viewModel = creationCallback.invoke(assistedFactory) as e0_2
                }
                // Ties the retained lifecycle to the view model; closes it at once if the view model is already cleared.
                val closeable = java.io.Closeable { retainedLifecycle.dispatchOnCleared() }
                viewModel.addCloseable(closeable)
                return viewModel
            }

            else -> {
                val holder = extras
                // For any kind other than 0, source must be a ComponentActivity.
                val context: Context = b as ComponentActivity
                // Reaches the singleton component through the application context rather than the
                // activity.
                val singletonComponent = (EntryPoints.get(
                    Contexts.getApplication(context.applicationContext),
                    CoreProvider::class.java
                ) as CoreProvider as n_2).selfComponent
                // Each call builds a new retained component; nothing here caches it.
                val retainedComponent = j_2(singletonComponent)
                return RetainedComponentHolder(retainedComponent, holder)
            }
        }
    }
}
