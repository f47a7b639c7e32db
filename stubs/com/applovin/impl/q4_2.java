// Stand-in for AppLovin's obfuscated task queue kinds com.applovin.impl.q4_2.
package com.applovin.impl;

public final class q4_2 {
    /** The queue a task runs on. */
    public static final class a_2 {
    }
}
