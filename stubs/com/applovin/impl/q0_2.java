// Stand-in for AppLovin's obfuscated consent flow step com.applovin.impl.q0_2.
package com.applovin.impl;

public final class q0_2 {
    public final String name;

    public q0_2(String name) {
        this.name = name;
    }
}
