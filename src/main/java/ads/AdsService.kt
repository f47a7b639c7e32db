package ads

/** The ads service (AppComponent's adProvider). */
interface AdsService

/** What HiltBaseFragment injects as its ad manager. */
interface AdManager
