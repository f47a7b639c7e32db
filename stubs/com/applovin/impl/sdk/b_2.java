// Stand-in for AppLovin's obfuscated SDK task com.applovin.impl.sdk.b_2: a task that runs once.
package com.applovin.impl.sdk;

public final class b_2 {
    public int runs;

    public static void a(b_2 task) {
        task.runs++;
    }
}
