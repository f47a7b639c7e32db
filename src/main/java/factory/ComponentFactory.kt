/*
 * Declares a chained builder whose setters each return the factory, so the calls can be strung
 * together in one expression.
 */
package factory

import androidx.lifecycle.SavedStateHandle
import owner.ViewModelStoreOwner

/** Builder of a view-model component. */
interface ComponentFactory {
    fun savedStateHandle(handle: SavedStateHandle): ComponentFactory

    fun viewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner): ComponentFactory
}
