/*
 * Each constant carries a FragmentTransaction transit constant: no animation, the open transition,
 * or a fade.
 */
package navigation

/** How the host shows a screen: the root screen, a screen pushed over it, or one shown modally on top. */
enum class NavigationType(val transition: Int) {
    MAIN(androidx.fragment.app.FragmentTransaction.TRANSIT_NONE),
    DETAIL(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN),
    MODAL(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE),
}
