/*
 * Collects the id, the two components, the saved state handle and the store owner from which a
 * view model component is built. Each setter stores its value and returns this builder as its
 * ComponentFactory, so the calls chain. Both handle and owner stay null until set.
 */
package shared

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ComponentBuilder
import app.di.ModuleComponent
import factory.ComponentFactory
import owner.ViewModelStoreOwner

/** Holds what a view-model component is built from; E7.ComponentViewModelFactory builds it. */
class SwitchingBuilder(
    val id: Int,
    val appComponent: AppComponent,
    val moduleComponent: ModuleComponent,
) : ComponentBuilder {
    var handle: SavedStateHandle? = null
    var owner: ViewModelStoreOwner? = null

    override fun savedStateHandle(savedStateHandle: SavedStateHandle): ComponentFactory = apply { handle = savedStateHandle }

    override fun viewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner): ComponentFactory =
        apply { owner = viewModelStoreOwner }
}
