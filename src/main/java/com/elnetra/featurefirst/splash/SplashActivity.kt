package com.elnetra.featurefirst.splash

import android.content.Intent
import com.elnetra.featurefirst.base.FirstRunActivity

/** The first screen: it waits for its ad (see splashflow.AdItemLoader), then opens the main screen. */
class SplashActivity : FirstRunActivity(0) {
    fun openNextScreen() {
        startActivity(Intent().setClassName(this, "com.elnetra.featuremain.ui.MainActivity"))
        finish()
    }
}
