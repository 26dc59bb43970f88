/*
 * Non-instantiable holder of a static message callback, by default a ShellMessageService with no
 * members.
 */
package com.draravel.webbiebase.globalUtils.common.service;

public class MessageService {
    private static volatile MessageCallback _callback = new ShellMessageService();

    private MessageService() {}

    public static final class ShellMessageService implements MessageCallback {

        private ShellMessageService() {}
    }
}
