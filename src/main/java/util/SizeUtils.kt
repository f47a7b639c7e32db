/*
 * Lets this package refer to FileSizeFormatter as SizeUtils.
 */
package util

typealias SizeUtils = app.util.FileSizeFormatter
