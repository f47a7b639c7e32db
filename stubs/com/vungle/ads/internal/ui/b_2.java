// Stand-in for Vungle's obfuscated ad web view client com.vungle.ads.internal.ui.b_2: runs JavaScript in
// the ad's web view.
package com.vungle.ads.internal.ui;

import android.os.Handler;
import android.webkit.WebView;

public final class b_2 {
    public String lastScript;

    public static void d(b_2 client, WebView webView, String script) {
        client.lastScript = script;
        webView.evaluateJavascript(script, null);
    }

    /** Re-posts the pending script on the handler. */
    public static void c(b_2 client, Handler handler, WebView webView) {
        String script = client.lastScript;
        if (script != null) {
            handler.post(() -> webView.evaluateJavascript(script, null));
        }
    }
}
