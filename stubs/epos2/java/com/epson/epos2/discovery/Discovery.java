/*
 * Stand-in for the Epson ePOS2 printer SDK (com.epson.epos2). No package registry serves it; it
 * ships with the printer. This file was written for this app and has only the members the app
 * and its printing code call. The printers are named in a setting, and printed receipts go to
 * a text file (see StandInSettings).
 */
package com.epson.epos2.discovery;

import android.content.Context;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.StandInSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds printers. The stand-in reports each printer named in the "printers" setting (see
 * StandInSettings) once per start, on a background thread. As with a real search, discovery
 * counts as running from start() until stop().
 */
public class Discovery {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_PRINTER = 1;
    public static final int FILTER_NAME = 0;

    private static final String MAC = "[0-9A-Fa-f]{2}(:[0-9A-Fa-f]{2}){5}";
    private static final Object LOCK = new Object();
    private static boolean running;
    /** Changes on every stop(), so a reporting thread from an earlier start stops reporting. */
    private static int run;

    private Discovery() {
    }

    /** Starts a search. Throws ERR_PROCESSING while a search is already running, and ERR_PARAM for a null argument. */
    public static void start(Context context, FilterOption filter, DiscoveryListener listener) throws Epos2Exception {
        if (context == null || filter == null || listener == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        int thisRun;
        synchronized (LOCK) {
            if (running) {
                throw new Epos2Exception(Epos2Exception.ERR_PROCESSING);
            }
            running = true;
            thisRun = run;
        }
        List<DeviceInfo> found = new ArrayList<>();
        if (filter.deviceType == TYPE_ALL || filter.deviceType == TYPE_PRINTER) {
            for (String[] printer : StandInSettings.printers()) {
                found.add(toDeviceInfo(printer[0], printer[1]));
            }
        }
        Thread reporter = new Thread(() -> {
            for (DeviceInfo device : found) {
                synchronized (LOCK) {
                    if (run != thisRun) {
                        return;
                    }
                }
                listener.onDiscovery(device);
            }
        }, "epos2-discovery");
        reporter.setDaemon(true);
        reporter.start();
    }

    /** Ends the search, if one is running. Reports that are still pending are dropped. */
    public static void stop() throws Epos2Exception {
        synchronized (LOCK) {
            running = false;
            run++;
        }
    }

    private static DeviceInfo toDeviceInfo(String target, String deviceName) {
        int bracket = target.indexOf('[');
        String address = bracket < 0 ? target : target.substring(0, bracket);
        String ip = "";
        String mac = "";
        String bd = "";
        if (address.startsWith("TCP:")) {
            String host = address.substring(4);
            if (host.matches(MAC)) {
                mac = host;
            } else {
                ip = host;
            }
        } else if (address.startsWith("BT:")) {
            bd = address.substring(3);
        }
        return new DeviceInfo(TYPE_PRINTER, target, deviceName, ip, mac, bd);
    }
}
