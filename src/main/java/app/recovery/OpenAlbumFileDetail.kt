/*
 * Gives home.OpenFileDetail a second name inside the recovery package.
 */
package app.recovery

typealias OpenAlbumFileDetail = home.OpenFileDetail
