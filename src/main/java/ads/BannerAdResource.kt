package ads

/** The banner state of a placement; loaded stays false, as no ad loads. */
data class BannerAdResource(val placement: String?, val loaded: Boolean)
