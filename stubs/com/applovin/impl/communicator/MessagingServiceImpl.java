// Stand-in for AppLovin's com.applovin.impl.communicator.MessagingServiceImpl: nothing subscribes to a topic,
// so a message reaches no one.
package com.applovin.impl.communicator;

public final class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
    }
}
