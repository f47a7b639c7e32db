package app.recovery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import ads.AdManager;
import com.elnetra.featuremain.ui.MainFragment;
import app.di.AppComponent;
import app.di.ScopedComponent;
import tracker.SyncManager;

/**
 * Base Fragment Abstract Class
 * This class is used to initialize the component for the fragment
 */
public abstract class HiltBaseFragment  extends MainFragment implements H7.b_2 {
    /**
     * volatile keeps the double-checked lazy creation in h() from exposing a partly built manager
     * to another thread.
     */
    public volatile F7.j_2 componentManager;
    public final Object componentLock = new Object();
    public F7.l_2 contextWrapper;
    public boolean contextReady;
    public boolean injected = false;

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new F7.l_2(super.getContext(), this);
            // contextReady is computed only once, together with the wrapper, from the first base
            // context seen.
            this.contextReady = B7.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object h() {
        // The unlocked check skips the lock after the first creation. The locked recheck stops two
        // threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new F7.j_2(this);
                }
            }
        }
        return this.componentManager.h();
    }

    /**
     * Both onAttach overloads call this method. The injected flag makes the assignments below
     * happen only once.
     */
    public final void injectMembers() {
        if (!injected) {
            injected = true;
            // If h() does not return a RecoveryFragmentInjector, or this is not a
            // RecoveryFragment, a ClassCastException is thrown.
            RecoveryFragmentInjector injector = (RecoveryFragmentInjector) h();
            RecoveryFragment fragment = (RecoveryFragment) this;
            ScopedComponent scopedComponent = (ScopedComponent) injector;
            AppComponent appComponent = scopedComponent.appComponent;
            fragment.lazyStore = I7.a_2.a(appComponent.storeProvider);
            fragment.lazySession = I7.a_2.a(appComponent.sessionProvider);
            fragment.lazyRepository = I7.a_2.a(appComponent.repositoryProvider);
            fragment.lazyConfig = I7.a_2.a(appComponent.configProvider);
            fragment.lazyWorker = I7.a_2.a(appComponent.workerProvider);
            fragment.lazyHelper = I7.a_2.a(appComponent.helperProvider);
            // syncManager and adManager are fetched right away with get(), unlike the fields set
            // above.
            fragment.syncManager = (SyncManager) appComponent.syncProvider.get();
            fragment.adManager = (AdManager) appComponent.adProvider.get();
        }
    }

    @Override
    public final androidx.lifecycle.k0_2 getDefaultViewModelProviderFactory() {
        return E7.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attachment this returns null unless contextReady was set, instead of wrapping a
        // missing base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        F7.l_2 wrapper = this.contextWrapper;
        // Fails when an existing wrapper belongs to a different activity, meaning the fragment was
        // retained across attachments.
        H7.c_2.a(wrapper == null || F7.j_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every call clones the inflater into a new wrapper that is tied to this fragment.
        return onGetLayoutInflater.cloneInContext(new F7.l_2(onGetLayoutInflater, this));
    }

}
