// Stand-in for AppLovin's obfuscated task com.applovin.impl.r4_2: a named unit of work.
package com.applovin.impl;

public final class r4_2 {
    public final String name;
    public final Runnable work;

    public r4_2(String name, Runnable work) {
        this.name = name;
        this.work = work;
    }
}
