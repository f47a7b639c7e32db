// Stand-in for AppLovin's obfuscated postback request com.applovin.impl.sdk.network.e_2.
package com.applovin.impl.sdk.network;

public final class e_2 {
    public final String url;

    public e_2(String url) {
        this.url = url;
    }
}
