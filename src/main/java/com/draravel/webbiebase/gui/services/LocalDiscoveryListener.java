/*
 * Receives the result of a SubnetDevices scan and turns it into one ping task per found device,
 * after resetting the shared progress counters and server list in LocalDiscoveryService; if
 * launching the tasks fails, the whole search is torn down.
 */
package com.draravel.webbiebase.gui.services;

import android.os.AsyncTask;

import com.stealthcopter.networktools.SubnetDevices;
import com.stealthcopter.networktools.subnet.Device;

import java.util.ArrayList;

class LocalDiscoveryListener implements SubnetDevices.OnSubnetDeviceFound {
    @Override
    public void onDeviceFound(Device device) {

    }

    @Override
    public void onFinished(ArrayList<Device> devicesFound) {
        long endTime = System.currentTimeMillis();
        // Elapsed time truncated to whole seconds, e.g. 2500 ms becomes 2.
        long endTimeSec = (long) ((endTime - LocalDiscoveryService.startTimeMillis) / 1000F);

        LocalDiscoveryService.LOG.debug("Number of devices found: " + devicesFound.size());
        LocalDiscoveryService.LOG.debug("Time Taken for network scan: " + (endTimeSec));


        synchronized (LocalDiscoveryService.listLock) {
            // Pass total calls and calls that have been completed.
            // We add to completed calls only when the post execute is called
            LocalDiscoveryService.totalCalls = devicesFound.size();
            LocalDiscoveryService.callsCompleted = 0;
            // With no devices no task would run to clear isSearching, so the search ends here.
            LocalDiscoveryService.isSearching = !devicesFound.isEmpty();
        }

        try {
            synchronized (LocalDiscoveryService.listLock) {
                LocalDiscoveryService.localServersList.clear();
            }

            for (Device device : devicesFound) {
                // Each device gets its own task on the thread pool, so the pings run in parallel
                // rather than one after another.
                new LocalDiscoveryService.AsyncLocalWebbieScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, device);
            }

        } catch (Exception e) {
            LocalDiscoveryService.LOG.error("Failed to execute async task. Error: " + e.getMessage());
            LocalDiscoveryService.tearDown();
        }
    }
}
