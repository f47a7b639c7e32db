package intro2

import config.IntroConfig
import config.RemoteConfigRepository

/** The intro settings, as the third intro reads them. */
fun RemoteConfigRepository.getIntroConfig(): IntroConfig = introConfig
