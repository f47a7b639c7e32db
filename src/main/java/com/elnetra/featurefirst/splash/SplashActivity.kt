package com.elnetra.featurefirst.splash

import ads.AdItem
import android.content.Intent
import android.os.Bundle
import app.intro.bridge.DispatchAction
import com.elnetra.featurefirst.base.FirstRunActivity

/** The first screen: it waits for its ad (see splashflow.AdItemLoader), then opens the main screen. */
class SplashActivity : FirstRunActivity(0) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DispatchAction(2, this, AdItem("app_open_splash", 5000L)).invoke()
    }

    fun openNextScreen() {
        startActivity(Intent().setClassName(this, "com.elnetra.featuremain.ui.MainActivity"))
        finish()
    }
}
