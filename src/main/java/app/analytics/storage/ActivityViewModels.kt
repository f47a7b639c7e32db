package app.analytics.storage

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/** An activity-scoped view model whose store, extras and factory come from ActivityStoreProvider kinds [first], +1, +2. */
@Suppress("UNCHECKED_CAST")
inline fun <reified VM : ViewModel> AnalyticsStorageFragment.activityStoreViewModel(first: Int) = createViewModelLazy(
    VM::class,
    ActivityStoreProvider(this, first) as () -> ViewModelStore,
    ActivityStoreProvider(this, first + 1) as () -> CreationExtras,
    ActivityStoreProvider(this, first + 2) as () -> ViewModelProvider.Factory,
)
