package ads

/** The kind of an ad placement. */
enum class AdType
