// Stand-in for AppLovin's com.applovin.impl.communicator.MessagingServiceImpl: delivers a message to the
// subscribers of its topic.
package com.applovin.impl.communicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MessagingServiceImpl {
    public interface Subscriber {
        void onMessageReceived(CommunicatorMessageImpl message);
    }

    private static final Map<String, List<Subscriber>> SUBSCRIBERS = new HashMap<>();

    private MessagingServiceImpl() {
    }

    public static synchronized void subscribe(String topic, Subscriber subscriber) {
        List<Subscriber> list = SUBSCRIBERS.get(topic);
        if (list == null) {
            list = new ArrayList<>();
            SUBSCRIBERS.put(topic, list);
        }
        list.add(subscriber);
    }

    /** Delivers the message to every subscriber of its topic. */
    public static void d(CommunicatorMessageImpl message) {
        List<Subscriber> subscribers;
        synchronized (MessagingServiceImpl.class) {
            List<Subscriber> list = SUBSCRIBERS.get(message.topic);
            subscribers = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (Subscriber subscriber : subscribers) {
            subscriber.onMessageReceived(message);
        }
    }
}
