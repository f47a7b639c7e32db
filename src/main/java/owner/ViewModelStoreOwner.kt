package owner

import dagger.hilt.android.ViewModelLifecycle

/** The lifecycle of the view models that one component builds. */
interface ViewModelStoreOwner : ViewModelLifecycle
