/*
 * Another name for ExitDialog, so both names refer to the same dialog class.
 */
package dialogs

typealias ConfirmExitDialog = ExitDialog
