// Stand-in for AppLovin's obfuscated SDK event bus com.applovin.impl.sdk.c_2: its message and listener types.
package com.applovin.impl.sdk;

public final class c_2 {
    /** A message on the bus. */
    public static final class a_2 {
    }

    /** Receives bus messages. */
    public interface b_2 {
        void a(a_2 message);
    }
}
