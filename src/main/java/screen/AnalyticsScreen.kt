/*
 * As an enum it is Serializable, so a value can be passed in a fragment's arguments Bundle.
 */
package screen

/** The app's screens, as analytics names them and as the host opens them. */
enum class AnalyticsScreen {
    Main,
    Analytics,
    AnalyticsAlbumDetail,
    RestoredPhoto,
    RestoredPager,
    RestoredPagerNotUninstall,
    RestoredPagerNotify,
    ViewFileDetail,
    WelneZa,
}
