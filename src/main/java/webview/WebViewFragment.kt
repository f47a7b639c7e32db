/*
 * Shows a titled page in a WebView. newInstance stores the title and the address in the arguments
 * bundle. onViewCreated reads them back, sets the toolbar title, sends the back arrow to the
 * activity's back dispatcher and loads the page.
 */
package webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.featuremain.R
import viewext.onSafeClick

/** Shows a web page (the privacy policy or the terms of use) under a toolbar with its title. */
class WebViewFragment : Fragment(R.layout.fragment_web_view) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<ToolbarLayout>(R.id.toolbar_layout)
        // requireArguments throws if the fragment was created without arguments. A missing key
        // turns into an empty title or an empty URL instead of null.
        toolbar.title = requireArguments().getString(KEY_TITLE).orEmpty()
        toolbar.ivLeft.onSafeClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
        view.findViewById<WebView>(R.id.web_view).loadUrl(requireArguments().getString(KEY_URL).orEmpty())
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_URL = "url"

        fun newInstance(title: String, url: String) = WebViewFragment().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_URL to url)
        }
    }
}
