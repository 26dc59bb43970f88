/*
 * Empty interface that declares no methods, usable only as a marker type.
 */
package com.draravel.webbiebase.globalUtils.common.service;

public interface Switch {
}
