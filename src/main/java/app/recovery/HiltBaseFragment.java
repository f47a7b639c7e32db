/*
 * Hilt base for the recovery fragment that wraps the fragment's context, builds its component
 * lazily and injects dependencies when it attaches. Either onAttach first creates the context
 * wrapper through ensureContext and then calls injectMembers. injectMembers gets the component
 * from generatedComponent and fills the fragment's lazies and managers from the app component.
 * getContext and onGetLayoutInflater hand out the wrapped context. The injected flag limits
 * injection to the first attach.
 */
package app.recovery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ads.AdManager;
import com.elnetra.featuremain.ui.MainFragment;
import app.di.AppComponent;
import app.di.ScopedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.internal.DoubleCheck;
import viewmodel.ViewModelComponents;
import tracker.SyncManager;

/**
 * Base Fragment Abstract Class
 * This class is used to initialize the component for the fragment
 */
public abstract class HiltBaseFragment  extends MainFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile keeps the double-checked lazy creation in generatedComponent() from exposing a partly built manager
     * to another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * True when Hilt's getContext fix is disabled; getContext then keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    public boolean contextReady;
    /**
     * Set before injection starts, so a repeat onAttach skips it.
     */
    public boolean injected = false;

    public final void ensureContext() {
        // The wrapper is built only once; later calls keep the first one.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer read skips the lock once the manager exists, and the
        // inner check stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectMembers() {
        if (!injected) {
            // The flag is set before the casts, so if a cast throws, a later attach does not retry
            // injection.
            injected = true;
            // If generatedComponent() does not return a RecoveryFragmentInjector, or this is not a
            // RecoveryFragment, a ClassCastException is thrown.
            RecoveryFragmentInjector injector = (RecoveryFragmentInjector) generatedComponent();
            RecoveryFragment fragment = (RecoveryFragment) this;
            ScopedComponent scopedComponent = (ScopedComponent) injector;
            AppComponent appComponent = scopedComponent.appComponent;
            // DoubleCheck.lazy delays each provider until its first get() and then caches the
            // value.
            fragment.lazyStore = DoubleCheck.lazy(appComponent.storeProvider);
            fragment.lazySession = DoubleCheck.lazy(appComponent.sessionProvider);
            fragment.lazyRepository = DoubleCheck.lazy(appComponent.repositoryProvider);
            fragment.lazyConfig = DoubleCheck.lazy(appComponent.configProvider);
            fragment.lazyWorker = DoubleCheck.lazy(appComponent.workerProvider);
            fragment.lazyHelper = DoubleCheck.lazy(appComponent.adapterFactoryProvider);
            // Unlike the lazies above, these two are fetched right away when injection runs.
            fragment.syncManager = (SyncManager) appComponent.syncProvider.get();
            fragment.adManager = (AdManager) appComponent.adProvider.get();
            // Built here from the store provider's value, cast to AppPreferences, instead of being
            // taken from a provider.
            fragment.settingsManager = new tracking.SettingsManager((preference.AppPreferences) appComponent.storeProvider.get());
            fragment.billingManager = new billing.BillingManagerImpl();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with one built from the activity; requireActivity throws if
        // the fragment is not attached.
        return ViewModelComponents.factory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null, and null is returned unless the fix is
        // disabled.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails if an existing wrapper belongs to a different activity, meaning this same instance
        // was attached to a new activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both attach overloads do the same setup, and each step is guarded, so repeat calls do no
        // extra work.
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper so views it inflates can resolve
        // injection through this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

}
