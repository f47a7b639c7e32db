/*
 * Lets recovery code refer to OpenAnalyzeAlbumDetailStorage as OpenAnalyzeAlbumDetail.
 */
package app.recovery

typealias OpenAnalyzeAlbumDetail = OpenAnalyzeAlbumDetailStorage
