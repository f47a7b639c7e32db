/*
 * Shows three fixed languages in a vertical list and, on Next, applies the selected one before
 * moving to the second intro. The selection lives in the LanguageGroupItem objects, so the button
 * reads it back from the differ's current list.
 */
package com.elnetra.featurefirst.language

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnetra.featurefirst.base.FirstRunActivity
import com.elnetra.featurefirst.introv2.IntroV2Activity
import com.elnetra.featuremain.R
import picker.LanguageAdapter

/** The first open's language picker: the chosen language becomes the app's, then the intro opens. */
class LanguageActivity : FirstRunActivity(R.layout.activity_language) {
    val adapter = LanguageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rv_language).also { it.layoutManager = LinearLayoutManager(this) }.adapter = adapter
        adapter.listDiffer.submitList(
            listOf(LanguageGroupItem("en", "English"), LanguageGroupItem("es", "Español"), LanguageGroupItem("fr", "Français"))
        )
        // With no row selected, the locale stays as it is and the intro still opens; if several
        // rows are selected, the first one wins.
        findViewById<View>(R.id.btn_next).setOnClickListener {
            (adapter.listDiffer.currentList.firstOrNull { it.isSelected() } as LanguageGroupItem?)?.let {
                // The item's code is used as a language tag, for example "es", for the whole app.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(it.code))
            }
            startActivity(Intent(this, IntroV2Activity::class.java))
            // Finishing keeps the picker off the back stack.
            finish()
        }
    }
}
