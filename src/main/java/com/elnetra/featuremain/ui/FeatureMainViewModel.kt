package com.elnetra.featuremain.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.data.ItemFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import config.RemoteConfigRepository
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The Lazy repository is resolved right here for the superclass, so it is created with this
 * ViewModel, not on first use.
 */
class FeatureMainViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle) {

    /**
     * StateFlow starts false, and emitting a value equal to the current one reaches no collector.
     */
    val firstToggleFlow = MutableStateFlow(false)
    val firstToggle: StateFlow<Boolean> = firstToggleFlow.asStateFlow()
    /**
     * These SharedFlows have no replay or buffer: emit suspends until every current subscriber
     * takes the value, and values emitted with no subscriber are lost.
     */
    val firstCountFlow = MutableSharedFlow<Int>()
    val firstCount: SharedFlow<Int> = firstCountFlow.asSharedFlow()
    val secondCountFlow = MutableSharedFlow<Int>()
    val secondCount: SharedFlow<Int> = secondCountFlow.asSharedFlow()
    val thirdCountFlow = MutableSharedFlow<Int>()
    val thirdCount: SharedFlow<Int> = thirdCountFlow.asSharedFlow()
    val fourthToggleFlow = MutableStateFlow(false)
    val fourthToggle: StateFlow<Boolean> = fourthToggleFlow.asStateFlow()
    val fifthCountFlow = MutableSharedFlow<Int>()
    val fifthCount: SharedFlow<Int> = fifthCountFlow.asSharedFlow()
    val sixthCountFlow = MutableSharedFlow<Int>()
    val sixthCount: SharedFlow<Int> = sixthCountFlow.asSharedFlow()

    override fun onBackPressed() {
        sendEvent(MainUiEvent.ActionBack)
    }

    /**
     * The emit runs in viewModelScope, so it is cancelled with the ViewModel.
     */
    fun setPrimaryToggle(value: Boolean) {
        viewModelScope.launch { firstToggleFlow.emit(value) }
    }

    fun setSecondaryToggle(value: Boolean) {
        viewModelScope.launch { fourthToggleFlow.emit(value) }
    }

    /** The time a back press was handed to the top screen. */
    val onBackPressedFragment = MutableSharedFlow<Long>()

    /** Deletes [file] from the device, asks the open file lists to load again, then leaves its screen. */
    fun deleteFile(file: ItemFile) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { File(file.path).delete() }
            reloadRequests.emit(Unit)
            sendEvent(MainUiEvent.ActionBack)
        }
    }

    // Date filter (app.filter.FilterDateDialog)

    /** The date filter's state: true while the end of the custom range is edited (the secondary toggle). */
    val dateFilterState: StateFlow<Boolean> get() = fourthToggle

    val dateFilterEventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Asks the date filter to open the range picker. */
    val dateFilterEvent: SharedFlow<Unit> = dateFilterEventFlow.asSharedFlow()

    /** Asks the open file lists to load again. */
    val reloadRequests = MutableSharedFlow<Unit>()

    /** The subscription screen was closed: it is no longer opening. */
    fun onIapClosed() {
        BaseApp.isIapOpening = false
    }
}
