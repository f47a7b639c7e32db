/*
 * Shows a full-screen guide for granting storage permission, with the app name filled into its
 * title, and closes when the root view is tapped. The binding is built lazily by
 * ActivityBindingDelegate through a small factory that binds the content root, and onCreate reads
 * it only after super.onCreate has inflated the layout given to the constructor.
 */
package com.elnetra.featuremain.ui.guidelinepermission

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.ActivityGuidelineGrantPermissionBinding
import common.contentRoot
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.ActivityBindingDelegate

@AndroidEntryPoint
class GuidelineGrantPermissionActivity :
    AppCompatActivity(R.layout.activity_guideline_grant_permission) {
    private class GuidelineBindingFactory : (Activity) -> ActivityGuidelineGrantPermissionBinding {
        override fun invoke(activity: Activity): ActivityGuidelineGrantPermissionBinding =
            ActivityGuidelineGrantPermissionBinding.bind(activity.contentRoot())
    }

    private val binding by ActivityBindingDelegate(GuidelineBindingFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both bars are set to not use the light appearance, so their icons are drawn light for a
        // dark background.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = false
        // The app name fills the format argument of the guide title string.
        binding.tvTitle.text = getString(R.string.storage_per_guide_title, getString(R.string.app_name))
        binding.root.setOnClickListener {
            finish()
        }
    }
}
