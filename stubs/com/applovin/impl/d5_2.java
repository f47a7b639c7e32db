// Stand-in for AppLovin's obfuscated task manager com.applovin.impl.d5_2: runs a task.
package com.applovin.impl;

public final class d5_2 {
    public static void e(d5_2 manager, r4_2 task, q4_2.a_2 queue) {
        task.work.run();
    }
}
