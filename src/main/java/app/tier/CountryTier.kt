package app.tier

import javax.inject.Inject

/** The price tier of the user's country. */
class CountryTier @Inject constructor()
