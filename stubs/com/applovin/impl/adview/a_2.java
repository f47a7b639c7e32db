// Stand-in for AppLovin's obfuscated ad web view controller com.applovin.impl.adview.a_2: no ad page is ever
// loaded, so there is nothing to run a script on.
package com.applovin.impl.adview;

public final class a_2 {
    public static void m(a_2 controller, String url, String script) {
    }
}
