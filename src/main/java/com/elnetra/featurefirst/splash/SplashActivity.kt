/*
 * On create, starts a dispatch with this activity and the splash ad item. openNextScreen later
 * chooses the next screen from the stored open count.
 */
package com.elnetra.featurefirst.splash

import ads.AdItem
import android.content.Intent
import android.os.Bundle
import app.intro.bridge.DispatchAction
import com.elnetra.featurefirst.base.FirstRunActivity
import com.elnetra.featurefirst.language.LanguageActivity
import com.elnetra.featuremain.R
import preference.PreferenceKeys

/**
 * The first screen: it waits for its ad (see splashflow.AdItemLoader), then opens the language picker
 * on the first open, the main screen on later ones.
 */
class SplashActivity : FirstRunActivity(R.layout.activity_splash) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DispatchAction(2, this, AdItem("app_open_splash", 5000L)).invoke()
    }

    fun openNextScreen() {
        // Only an open count of exactly 1 goes to the language picker; a count of 0, 2 or more
        // returns through openMain instead.
        if ((component.storeProvider.get() as PreferenceKeys).openAppCount != 1) return openMain()
        startActivity(Intent(this, LanguageActivity::class.java))
        // Finishing removes the splash from the back stack once the picker starts.
        finish()
    }
}
