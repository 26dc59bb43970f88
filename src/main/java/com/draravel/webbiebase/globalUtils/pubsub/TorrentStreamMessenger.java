/*
 * Topic-based publish/subscribe broker reached through one lazily made instance. register,
 * deregister and sendMessage only post work to the MISC handler thread, so each returns before its
 * change or delivery happens. All posted work locks the same mutex around the topic map. Delivery
 * fans one message out to every subscriber of its topic in parallel.
 */
package com.draravel.webbiebase.globalUtils.pubsub;

import com.draravel.webbiebase.globalUtils.SystemUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TorrentStreamMessenger {
	private static TorrentStreamMessenger brokerInstance;
	private final Object mutex = new Object();
	/**
	 * Maps each topic to its subscriber set. A set is made on the first register for a topic and
	 * stays in the map, possibly empty, after deregistering.
	 */
	private final Map<String, Set<Subscriber<String, String>>> subscribers = new HashMap<>();

	public static TorrentStreamMessenger getInstance() {
		if (brokerInstance == null) {
			brokerInstance = new TorrentStreamMessenger();
		}

		return brokerInstance;
	}

	private static void deliverToSubscriber(Map<String, String> message, Subscriber<String, String> subscriber) {
		subscriber.onUpdateReceived(message);
	}

	/**
	 * Holds the mutex for the whole fan-out, so register and deregister wait until every
	 * subscriber has returned. Callbacks run on stream worker threads in no set order and all
	 * share the same message map. A topic with no set is a no-op.
	 */
	private void deliverToSubscribers(String topic, Map<String, String> message) {
		synchronized (this.mutex) {
			Set<Subscriber<String, String>> currentSubscribers = this.subscribers.get(topic);
			if (currentSubscribers != null) {
				currentSubscribers.parallelStream()
								  .forEach(subscriber -> deliverToSubscriber(message, subscriber));
			}
		}
	}

	public void deregister(String topic, Subscriber<String, String> subscriber) {
		SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> {
			synchronized (this.mutex) {
				Set<Subscriber<String, String>> topicSubscribers;
				if ((topicSubscribers = this.subscribers.get(topic)) != null) {
					topicSubscribers.remove(subscriber);
				}
			}
		});
	}

	private TorrentStreamMessenger() {
	}

	public void register(String topic, Subscriber<String, String> subscriber) {
		SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> {
			synchronized (this.mutex) {
				if (!subscribers.containsKey(topic) || subscribers.get(topic) == null) {
					// Being a HashSet, registering an equal subscriber twice for a topic keeps one
					// entry, so it is delivered to once.
					Set<Subscriber<String, String>> subscriberList = new HashSet<>();
					subscriberList.add(subscriber);
					subscribers.put(topic, subscriberList);
				}
				else {
					subscribers.get(topic).add(subscriber);
				}
			}
		});
	}

	public void sendMessage(String topic, Map<String, String> message) {
		SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> deliverToSubscribers(topic, message));
	}
}
