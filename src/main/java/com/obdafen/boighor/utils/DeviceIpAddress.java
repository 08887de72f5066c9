/*
 * Finds the device's IPv4 address by walking network interfaces and their addresses in enumeration
 * order, returning the first one that is not loopback.
 */
package com.obdafen.boighor.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class DeviceIpAddress {

    /**
     * The device's first IPv4 address outside loopback, or null when it has none.
     */
    public static String getDeviceIp(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped, so a device with only IPv6 gets null.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failed interface lookup is logged and also yields null.
            e.printStackTrace();
        }
        return null;
    }
}
