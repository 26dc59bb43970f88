/*
 * Stand-in for networktools' subnet scan (com.stealthcopter.networktools is not served): it checks,
 * on a thread of its own, which of the addresses it is given answer, and reports each one found.
 */
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.subnet.Device;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class SubnetDevices {

    private static final int TIMEOUT_MS = 1000;
    private final List<String> addresses;
    private volatile boolean cancelled;

    public interface OnSubnetDeviceFound {
        void onDeviceFound(Device device);

        void onFinished(ArrayList<Device> devicesFound);
    }

    private SubnetDevices(List<String> addresses) {
        this.addresses = addresses;
    }

    public static SubnetDevices fromIPList(List<String> addresses) {
        return new SubnetDevices(new ArrayList<>(addresses));
    }

    public SubnetDevices findDevices(OnSubnetDeviceFound listener) {
        new Thread(() -> {
            ArrayList<Device> found = new ArrayList<>();
            for (String address : addresses) {
                if (cancelled) {
                    return;
                }
                try {
                    InetAddress host = InetAddress.getByName(address);
                    if (host.isReachable(TIMEOUT_MS)) {
                        Device device = new Device(host);
                        found.add(device);
                        listener.onDeviceFound(device);
                    }
                } catch (Exception ignored) {
                    // An address that cannot be resolved or checked is not a device.
                }
            }
            if (!cancelled) {
                listener.onFinished(found);
            }
        }, "SubnetDevices").start();
        return this;
    }

    public void cancel() {
        cancelled = true;
    }
}
