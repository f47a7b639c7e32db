/*
 * Maps the subscription screen's clicks onto BaseIapActivity. Restore calls restorePurchases on
 * the view model from createViewModel, and close finishes the activity. The terms and privacy
 * entries open their string-resource URLs through openLink.
 */
package com.elnetra.featuremain.ui.iap

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.elnetra.featuremain.R

internal fun BaseIapActivity.onRestoreClicked() = createViewModel().restorePurchases()

internal fun BaseIapActivity.onCloseClicked() = finish()

internal fun BaseIapActivity.onTermsClicked() = openLink(R.string.link_terms_of_use)

internal fun BaseIapActivity.onPrivacyClicked() = openLink(R.string.link_policy)

/** Opens the link in [link] in the browser. */
fun Context.openLink(@StringRes link: Int) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(link))))
