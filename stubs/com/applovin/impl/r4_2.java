// Stand-in for AppLovin's obfuscated task com.applovin.impl.r4_2: a unit of work.
package com.applovin.impl;

public final class r4_2 {
    public final Runnable work;

    public r4_2(Runnable work) {
        this.work = work;
    }
}
