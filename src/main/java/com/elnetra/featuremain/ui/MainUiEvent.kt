/*
 * Lists the main screen's UI events as subtypes of one abstract base: mostly stateless objects,
 * plus a few data classes carrying a flag or a follow-up event.
 */
package com.elnetra.featuremain.ui

import event.UiEvent

abstract class MainUiEvent(marker: Int = 0) : UiEvent {
    data object OpenSetting : MainUiEvent()
    data object OpenIap : MainUiEvent()
    data class RateApp(val isForceShow: Boolean = false) : MainUiEvent()
    data object ShareApp : MainUiEvent()
    data object OpenMain : MainUiEvent()
    data object OpenTermsOfUse : MainUiEvent()
    data object OpenPolicy : MainUiEvent()
    data object OpenAnalyzeStorage : MainUiEvent()

    data object OpenWelneZa : MainUiEvent()
    /**
     * nextEvent optionally chains another main event after returning home; null means nothing
     * follows.
     */
    data class ActionBackToHome(val nextEvent: MainUiEvent? = null) : MainUiEvent()
    data class ActionBackToScreenshotRemoval(val nextEvent: MainUiEvent? = null) : MainUiEvent()
    data object ActionBack : MainUiEvent()
    data object ActionBackFromIap : MainUiEvent()

    /** The restored pager opened (true) or closed (false). */
    data class RestoredPagerShown(val isShown: Boolean) : MainUiEvent()
}
