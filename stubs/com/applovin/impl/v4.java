// Stand-in for AppLovin's obfuscated server response com.applovin.impl.v4.
package com.applovin.impl;

public final class v4 {
    public final String body;

    public v4(String body) {
        this.body = body;
    }
}
