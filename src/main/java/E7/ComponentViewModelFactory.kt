/*
 * Works as a ViewModelProvider.Factory with two modes chosen by kind. In mode 0 it builds a view
 * model component from the source's app and module components plus a SavedStateHandle made from
 * the creation extras. It then maps that component's view model providers by class name and
 * returns the one whose key equals the requested class's name. In any other mode it builds a new
 * module component from the application's singleton component and returns it, with the extras, in
 * a RetainedComponentHolder. create() only casts build()'s result to the requested type.
 */
package E7

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.common.collect.ImmutableMap
import core.CoreProvider
import core.RetainedComponentHolder
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import factory.ComponentFactory
import shared.SwitchingBuilder
import viewmodel.ViewModelInjector
import javax.inject.Provider
import app.di.ModuleComponent
import app.di.AppComponent
import app.di.ViewModelComponent

// Kind 0 builds view models through the view model component; any other kind builds the activity-retained component holder.
class ComponentViewModelFactory(source: Any, kind: Int) : ViewModelProvider.Factory {

    /**
     * Chooses the branch of build(); it is fixed when the factory is made, so one instance always
     * takes the same path.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Its required type depends on kind, and nothing checks it until build() runs, where a
     * mismatch throws ClassCastException.
     */
    @JvmField
    val source: Any = source

    /**
     * Kind 0 returns a view model; any other kind returns a component holder; both read extras.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = build(modelClass, extras) as T

    fun build(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        when (kind) {
            0 -> {
                // A new view model component and retained lifecycle are made on every call, so no
                // two view models share them; the lifecycle is dispatched only by the closeable
                // added at the end.
                val retainedLifecycle = RetainedLifecycleImpl()
                // For kind 0, source must be both a ComponentFactory and a SwitchingBuilder, or the casts throw.
                val componentBuilder = source as ComponentFactory
                // The extras must hold the saved-state registry owner and view model store owner
                // keys, or createSavedStateHandle throws.
                val savedStateHandle = extras.createSavedStateHandle()
                val builder = componentBuilder as SwitchingBuilder
                // Built per call with this call's handle, so the providers read below inject that
                // handle.
                val component = ViewModelComponent(builder.appComponent as AppComponent, builder.moduleComponent as ModuleComponent, savedStateHandle)
                // The entry point is cast back to ViewModelComponent, which assumes the component
                // itself is the ViewModelInjector and exposes the provider properties read below.
                val entryPoint = EntryPoints.get(component, ViewModelInjector::class.java) as ViewModelComponent
                // 19 equals the number of entries put below; keep them in step when adding one.
                val mapBuilder = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(19)
                // Keys are full class names matched against modelClass.name, so each must match
                // exactly.
                mapBuilder.put("app.welneza.AlbumDetailViewModel", entryPoint.albumDetailViewModelProvider)
                mapBuilder.put("player.PlayerViewModel", entryPoint.playerViewModelProvider)
                mapBuilder.put("V6.SettingsViewModel", entryPoint.settingsViewModelProvider)
                mapBuilder.put("app.intro.bridge.RemoteConfigViewModel", entryPoint.remoteConfigViewModelProvider)
                mapBuilder.put("intro2.IntroV3ViewModel", entryPoint.introV3ViewModelProvider)
                mapBuilder.put("C6.IntroViewModel", entryPoint.introViewModelProvider)
                mapBuilder.put("F6.OnboardingViewModel", entryPoint.onboardingViewModelProvider)
                mapBuilder.put("com.elnetra.featuremain.ui.FeatureMainViewModel", entryPoint.featureMainViewModelProvider)
                mapBuilder.put("Y6.PremiumViewModel", entryPoint.premiumViewModelProvider)
                mapBuilder.put("app.filedetail.FileDetailViewModel", entryPoint.fileDetailViewModelProvider)
                mapBuilder.put("app.recovery.event.RecoveryViewModel", entryPoint.recoveryViewModelProvider)
                mapBuilder.put("filedetail.DetailViewModel", entryPoint.detailViewModelProvider)
                mapBuilder.put("analytics.albumdetail.ScreenshotViewModel", entryPoint.screenshotViewModelProvider)
                mapBuilder.put("g7.ReviewViewModel", entryPoint.reviewViewModelProvider)
                mapBuilder.put("app.welneza.WelneZaViewModel", entryPoint.welneZaViewModelProvider)
                mapBuilder.put("H6.PermissionViewModel", entryPoint.permissionViewModelProvider)
                mapBuilder.put("app.recovery.AlbumViewModel", entryPoint.albumViewModelProvider)
                mapBuilder.put("I6.FileTypeViewModel", entryPoint.fileTypeViewModelProvider)
                mapBuilder.put("subscription.IapViewModel", entryPoint.iapViewModelProvider)
                // A class name missing from the map gives null, which fails below. For example, a
                // request for C6.IntroViewModel picks introViewModelProvider, since its name is
                // that key. buildOrThrow throws IllegalArgumentException if two puts share a key.
                val provider = mapBuilder.buildOrThrow()[modelClass.name]
                // Null unless the caller put a callback under Hilt's key; the unchecked cast
                // assumes a one-argument function.
                val creationCallback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
                EntryPoints.get(component, ViewModelInjector::class.java) as ViewModelComponent
                val assistedFactory = emptyMap<Class<*>, Any>()[modelClass]
                val viewModel: ViewModel
                // Exactly one of provider and assisted factory must exist, and a creation callback
                // is required only with the assisted factory.
                if (assistedFactory == null) {
                    // A callback given for a class served by a plain provider is rejected before
                    // the provider is used.
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.name
                                + " does not have an assisted factory specified in @HiltViewModel.")
                    }
                    // Reached when the requested class name has no entry in the map above.
                    if (provider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class "
                                + modelClass.name
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    viewModel = provider.get() as ViewModel
                } else {
                    // Being in both maps is treated as an internal inconsistency, hence
                    // AssertionError rather than IllegalStateException.
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name
                                + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    // The callback receives the assisted factory and must return the view model
                    // built from it.
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // Ties the retained lifecycle to the view model; closes it at once if the view model is already cleared.
                val closeable = java.io.Closeable { retainedLifecycle.dispatchOnCleared() }
                viewModel.addCloseable(closeable)
                return viewModel
            }

            else -> {
                // For any kind other than 0, source must be a ComponentActivity.
                val context: Context = source as ComponentActivity
                // Reaches the singleton component through the application context rather than the
                // activity.
                val singletonComponent = (EntryPoints.get(
                    Contexts.getApplication(context.applicationContext),
                    CoreProvider::class.java
                ) as AppComponent).selfComponent
                // Each call builds a new retained component; nothing here caches it.
                val retainedComponent = ModuleComponent(singletonComponent)
                // The holder is returned in place of a view model, so the caller's ViewModelStore
                // keeps the new component alive as long as it keeps the holder.
                return RetainedComponentHolder(retainedComponent, extras)
            }
        }
    }
}
