package com.draravel.webbiebase.globalUtils;

import com.draravel.webbiebase.core.ConfigurationManager;
import android.content.Context;

import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class HttpServerUtils {

    private static final Logger LOG = Logger.getLogger(HttpServerUtils.class);

    /**
     * Local addresses found by setLocalIPAddresses; null means none was found or no scan has run
     * yet.
     */
    private static String IP_ADDRESS = null;
    private static String IP_ADDRESS_V6 = null;

    public static String EXTERNAL_IP_ADDRESS = null;
    public static String EXTERNAL_IP_ADDRESS_V6 = null;

    /**
     * Clears only the local addresses; the external ones set through setExternalIpAddress are
     * kept.
     */
    public static void resetAllIps(){
        IP_ADDRESS = null;
        IP_ADDRESS_V6 = null;
    }

    /**
     * Null is ignored; a string containing ':' is stored as IPv6, and anything else as IPv4.
     */
    public static void setExternalIpAddress(String extIpAddress){
        if (extIpAddress == null)	{ return; }
        if (extIpAddress.indexOf(':') < 0) {
            EXTERNAL_IP_ADDRESS = extIpAddress;
        }
        else{
            EXTERNAL_IP_ADDRESS_V6 = extIpAddress;
        }
    }

    /**
     * Scans interfaces in enumeration order, skipping loopback addresses, and starts from null
     * each time.
     */
    public static void setLocalIPAddresses(){
        try {
            IP_ADDRESS = null;
            IP_ADDRESS_V6 = null;
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                List<InetAddress> addrs = Collections.list(networkInterface.getInetAddresses());
                // Checked before each interface's addresses are read, so the scan stops at the
                // first interface after one that produced an IPv4 address.
                if (IP_ADDRESS != null){
                    return;
                }
                for (InetAddress addr : addrs) {
                    {
                        if (!addr.isLoopbackAddress()) {
                            final String addrString = addr.getHostAddress();
                            final int ipv6 = addrString.indexOf(':');
                            final boolean ipv4 = (ipv6 < 0);
                            if (ipv4){
                                if (IP_ADDRESS == null) IP_ADDRESS = addrString;
                                continue;
                            }
                            // drop the IPv6 scope id ("%...")
                            final int pos = addrString.indexOf('%');
                            // Every later IPv6 address overwrites the previous one, upper-cased
                            // without its scope id; e.g. fe80::1%eth0 becomes FE80::1.
                            IP_ADDRESS_V6 = ((pos < 0) ? addrString : addrString.substring(0, pos)).toUpperCase();
                        }
                    }
                }
            }
        }  catch (final Exception e) {
            LOG.error("Exception while finding IP addresses. Error: " + e.getMessage());
            // Any failure clears both, so an exception never leaves a partially filled result.
            IP_ADDRESS = null;
            IP_ADDRESS_V6 = null;
        }
    }

    /**
     * This device's IPv4 address on the local network, for links other devices open; null when
     * there is none.
     */
    public static String getLocalIpAddress(Context context) {
        // A setting can name the address to give out, such as this machine's loopback in runs.
        String configured = ConfigurationManager.instance().getString("webbie.prefs.network.local_address");
        if (!configured.isEmpty()) {
            return configured;
        }
        setLocalIPAddresses();
        return IP_ADDRESS;
    }

    /**
     * The address at which another device's server answers whether it is alive.
     */
    public static String createLocalServerPingUrl(String ip) {
        return "http://" + ip + ":40999/api/deviceSearch/isAlive";
    }
}
