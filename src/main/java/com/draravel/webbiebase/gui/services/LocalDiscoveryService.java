/*
 * Finds other Webbie servers using static state shared with LocalDiscoveryListener. start picks
 * the addresses, cancels any earlier scan and launches SubnetDevices; the listener then starts one
 * AsyncLocalWebbieScanTask per found device. Each task's onPostExecute records a responding server
 * and counts itself done under listLock, and when the count reaches totalCalls isSearching drops
 * to false. tearDown bumps scanGeneration, so tasks still running from a cancelled scan leave the
 * list and counters alone.
 */
package com.draravel.webbiebase.gui.services;

import android.content.Context;
import android.os.AsyncTask;

import com.draravel.webbiebase.core.ConfigurationManager;

import com.draravel.webbiebase.entities.webbie.WebbieLocalServerPingResponse;
import com.draravel.webbiebase.globalUtils.HttpServerUtils;
import com.draravel.webbiebase.globalUtils.common.util.HttpClientFactory;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.http.HttpClient;
import com.stealthcopter.networktools.SubnetDevices;
import com.stealthcopter.networktools.subnet.Device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds Webbie servers on the local subnet by pinging each discovered device.
 */

public class LocalDiscoveryService {

    final static Logger LOG = Logger.getLogger(LocalDiscoveryService.class);
    /**
     * True from the end of the device scan until the last ping task reports back.
     */
    static boolean isSearching = false;
    protected final static Object listLock = new Object();
    /**
     * Entries are "ip:port" strings taken from ping replies.
     */
    static final ArrayList<String> localServersList = new ArrayList<>();
    static long startTimeMillis;
    static int totalCalls;
    static int callsCompleted;
    /**
     * Changed only by tearDown; each task compares it with the value it saw when created.
     */
    static volatile int scanGeneration;
    private static SubnetDevices subnetDevices;

    static class AsyncLocalWebbieScanTask extends AsyncTask<Device, String, String> {

        /**
         * Captured when the listener constructs the task, i.e. after start has already run
         * tearDown for this scan.
         */
        private final int generation = scanGeneration;

        @Override
        protected String doInBackground(Device... param) {

            Device device = param[0];

            String serverIpAddressString = null;

            // Exit if task has been cancelled
            if (isCancelled()) {
                LOG.debug("Breaking loop...");
                return serverIpAddressString;
            }

            //Making ping request
            String localIpAddress = HttpServerUtils.getLocalIpAddress(MainApplication.context());
            String pingUrl = HttpServerUtils.createLocalServerPingUrl(device.ip);
            HttpClient client = HttpClientFactory.getInstance(HttpClientFactory.HttpContext.PING_LOCAL);

            LOG.debug("Pinging..." + pingUrl);

            // Execute the ping
            try {
                String pingResponse = client.get(pingUrl, 2000);
                WebbieLocalServerPingResponse aliveResponse = JsonUtils.toObject(pingResponse, WebbieLocalServerPingResponse.class);

                // A reply counts only if its status equals the string the server's liveness route
                // sends and its ip differs from this device's, so the app does not list itself.
                if (aliveResponse != null && aliveResponse.ip != null && aliveResponse.status.equals("I am alive!!") && !aliveResponse.ip.equals(localIpAddress)) {
                    serverIpAddressString = aliveResponse.ip + ":" + aliveResponse.port;
                }

            } catch (Exception e) {
                // Timeouts and parse failures leave the result null, which still counts as a
                // completed call.
                LOG.error(e.getMessage());
            }
            return serverIpAddressString;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String serverIpAddressString) {
            super.onPostExecute(serverIpAddressString);
            synchronized (listLock) {
                // A result from a scan that has since been torn down is dropped without touching
                // the list or the counters.
                if (generation != scanGeneration) {
                    return;
                }

                if (serverIpAddressString != null) {
                    localServersList.add(serverIpAddressString);
                }
                ++callsCompleted;
                // The last task to finish ends the search and logs the time since start.
                if (callsCompleted == totalCalls) {
                    isSearching = false;
                    long endTime = System.currentTimeMillis();
                    long endTimeSec = (long) ((endTime - startTimeMillis) / 1000F);
                    LOG.debug("Time Taken for finding alive devices: " + endTimeSec);
                }
            }
        }
    }

    /**
     * Scans the addresses of the setting webbie.prefs.network.discovery_addresses (comma-separated),
     * or else the local address's /24 subnet, for devices that answer a Webbie server's ping.
     */
    public static void start(Context context) {
        String configured = ConfigurationManager.instance().getString("webbie.prefs.network.discovery_addresses");
        List<String> addresses = new ArrayList<>();
        if (!configured.isEmpty()) {
            addresses.addAll(Arrays.asList(configured.split("\\s*,\\s*")));
        } else {
            String local = HttpServerUtils.getLocalIpAddress(context);
            if (local == null) {
                // Returns before tearDown, so an earlier scan's state is left as it is.
                return;
            }
            String prefix = local.substring(0, local.lastIndexOf('.') + 1);
            for (int i = 1; i < 255; i++) {
                addresses.add(prefix + i);
            }
        }
        // Cancelling first bumps scanGeneration, so late results from the previous scan are
        // ignored.
        tearDown();
        startTimeMillis = System.currentTimeMillis();
        subnetDevices = SubnetDevices.fromIPList(addresses).findDevices(new LocalDiscoveryListener());
    }

    public static void tearDown() {
        // localServersList is final and never null, so this acts only once start has set
        // subnetDevices.
        if (localServersList != null && subnetDevices != null) {
            subnetDevices.cancel();
            synchronized (listLock) {
                localServersList.clear();
                isSearching = false;
                ++scanGeneration;
            }
        }
    }
}
