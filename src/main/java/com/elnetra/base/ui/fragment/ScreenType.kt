/*
 * Calls the analytics screen type ScreenType in this package.
 */
package com.elnetra.base.ui.fragment

typealias ScreenType = screen.AnalyticsScreen
