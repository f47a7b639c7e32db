// Stand-in for AppLovin's obfuscated task manager com.applovin.impl.d5_2: runs a task and counts runs per queue.
package com.applovin.impl;

import java.util.HashMap;
import java.util.Map;

public final class d5_2 {
    public final Map<String, Integer> runsPerQueue = new HashMap<>();

    public static void e(d5_2 manager, r4_2 task, q4_2.a_2 queue) {
        task.work.run();
        Integer runs = manager.runsPerQueue.get(queue.name);
        manager.runsPerQueue.put(queue.name, runs == null ? 1 : runs + 1);
    }
}
