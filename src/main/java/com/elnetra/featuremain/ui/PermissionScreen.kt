/*
 * Lets code refer to MainFragment by the name PermissionScreen; both names denote the same class.
 */
package com.elnetra.featuremain.ui

typealias PermissionScreen = MainFragment
