// Stand-in for AppLovin's obfuscated ad web view controller com.applovin.impl.adview.a_2: keeps the scripts
// it was asked to run per page.
package com.applovin.impl.adview;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<String> scripts = new ArrayList<>();

    /** Runs a script against a page; nothing is ever loaded, so it is only kept. */
    public static void m(a_2 controller, String url, String script) {
        controller.scripts.add(url + "\n" + script);
    }
}
