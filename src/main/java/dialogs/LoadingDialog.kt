/*
 * Points dialogs.LoadingDialog at app.filedetail.LoadingDialog; both names refer to one class.
 */
package dialogs

typealias LoadingDialog = app.filedetail.LoadingDialog
