// Stand-in for AppLovin's com.applovin.impl.communicator.CommunicatorMessageImpl: a message on a topic.
package com.applovin.impl.communicator;

public final class CommunicatorMessageImpl {
}
