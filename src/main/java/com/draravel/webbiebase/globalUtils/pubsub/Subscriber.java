/*
 * Callback contract through which subscribers receive each published key-value message.
 */
package com.draravel.webbiebase.globalUtils.pubsub;

import java.util.Map;

public interface Subscriber<K, V> {
    void onUpdateReceived(Map<K, V> message);
}
