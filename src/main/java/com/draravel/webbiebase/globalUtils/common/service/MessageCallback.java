/*
 * Empty marker interface for message callbacks, declaring no methods.
 */
package com.draravel.webbiebase.globalUtils.common.service;

public interface MessageCallback {
}
