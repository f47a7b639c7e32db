package uninstall

import com.elnetra.featurefirst.base.BannerPageFragment

/** The uninstall-reason page, with its anchored banner. */
class UninstallReasonFragment : BannerPageFragment(8, "uninstall_reason_anchored_bottom")
