/*
 * Redeclares both ComponentFactory setters with @BindsInstance, so the SavedStateHandle and
 * ViewModelStoreOwner passed in are bound directly into the built component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;

import factory.ComponentFactory;

import owner.ViewModelStoreOwner;

public interface ComponentBuilder extends ComponentFactory {

    @Override
    public ComponentFactory savedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);

    @Override
    public ComponentFactory viewModelStoreOwner(@BindsInstance ViewModelStoreOwner viewModelStoreOwner);
}
