// Stand-in for AppLovin's com.applovin.impl.communicator.CommunicatorMessageImpl: a message on a topic.
package com.applovin.impl.communicator;

import android.os.Bundle;

public final class CommunicatorMessageImpl {
    public final String topic;
    public final Bundle data;

    public CommunicatorMessageImpl(String topic, Bundle data) {
        this.topic = topic;
        this.data = data;
    }
}
