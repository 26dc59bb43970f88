/*
 * A server's ip string and port, used to build its URLs.
 */
package com.draravel.webbiebase.entities.webbie;

public class WebbieAddress {
    public String ip;
    public int port;
}
