/*
 * Stand-in for networktools' found device (see SubnetDevices): its address.
 */
package com.stealthcopter.networktools.subnet;

import java.net.InetAddress;

public class Device {

    public final String ip;

    public Device(InetAddress address) {
        this.ip = address.getHostAddress();
    }
}
