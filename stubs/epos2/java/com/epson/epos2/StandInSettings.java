/*
 * Stand-in for the Epson ePOS2 printer SDK (com.epson.epos2). No package registry serves it; it
 * ships with the printer. This file was written for this app and has only the members the app
 * and its printing code call. The printers are named in a setting, and printed receipts go to
 * a text file (see StandInSettings).
 */
package com.epson.epos2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Settings of the stand-in. This class is not part of the real SDK. Each setting is read from
 * a System property if that is set, or else from the classpath resource
 * epos2-standin.properties.
 * <ul>
 * <li>printers: System property "epos2.printers", file key "printers". Entries are separated
 * by ';' and each one reads "target|deviceName", for example
 * "TCP:127.0.0.1|TM-m30;BT:00:01:90:AA:BB:CC|TM-P20II". Default: no printers.</li>
 * <li>receipt file: System property "epos2.receipt.file", file key "receipt.file". Default:
 * "target/receipts/printed.txt".</li>
 * </ul>
 */
public final class StandInSettings {

    public static final String RESOURCE = "epos2-standin.properties";
    public static final String DEFAULT_RECEIPT_FILE = "target/receipts/printed.txt";

    private StandInSettings() {
    }

    /** The configured printers, each as {target, deviceName}. */
    public static List<String[]> printers() {
        List<String[]> printers = new ArrayList<>();
        for (String entry : get("epos2.printers", "printers", "").split(";")) {
            entry = entry.trim();
            if (entry.isEmpty()) {
                continue;
            }
            int bar = entry.indexOf('|');
            String target = (bar < 0 ? entry : entry.substring(0, bar)).trim();
            String name = bar < 0 ? "" : entry.substring(bar + 1).trim();
            if (!target.isEmpty()) {
                printers.add(new String[] {target, name});
            }
        }
        return printers;
    }

    /** Path of the file that printed receipts are appended to. */
    public static String receiptFile() {
        return get("epos2.receipt.file", "receipt.file", DEFAULT_RECEIPT_FILE);
    }

    private static String get(String systemProperty, String key, String fallback) {
        String value = System.getProperty(systemProperty);
        if (value != null) {
            return value;
        }
        Properties file = new Properties();
        try (InputStream in = StandInSettings.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (in != null) {
                file.load(in);
            }
        } catch (IOException e) {
            // An unreadable file counts as absent.
        }
        return file.getProperty(key, fallback);
    }
}
