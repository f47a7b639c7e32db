// Stand-in for AppLovin's obfuscated SDK component com.applovin.impl.sdk.d_2: keeps the bus messages it
// received until it is reset.
package com.applovin.impl.sdk;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final List<String> received = new ArrayList<>();

    public static void a(d_2 component, c_2.a_2 message) {
        component.received.add(message.name);
    }

    public static void c(d_2 component) {
        component.received.clear();
    }
}
