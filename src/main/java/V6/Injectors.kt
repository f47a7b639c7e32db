/*
 * Marker interfaces with no members; implementing one adds only its type.
 */
package V6

// Entry points that the DI graph's components implement.

interface SettingsFeature

interface SettingsSupport

interface SettingsInjector

interface SettingsDialogInjector
