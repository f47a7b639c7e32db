package app.recovery

import com.elnetra.featuremain.ui.FeatureMainViewModel

/** Asks the date filter for the range to load the albums of: it opens the range picker. */
suspend fun FeatureMainViewModel.loadRecoveryAlbums() = dateFilterEventFlow.emit(Unit)
