package uninstall

import com.elnetra.featurefirst.base.BannerPageFragment

/** The uninstall-reason page, with its anchored banner. */
class UninstallReasonFragment : BannerPageFragment()
