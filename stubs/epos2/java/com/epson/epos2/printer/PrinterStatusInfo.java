/*
 * Stand-in for the Epson ePOS2 printer SDK (com.epson.epos2). No package registry serves it; it
 * ships with the printer. This file was written for this app and has only the members the app
 * and its printing code call. The printers are named in a setting, and printed receipts go to
 * a text file (see StandInSettings).
 */
package com.epson.epos2.printer;

/** Printer state reported with a print result. */
public class PrinterStatusInfo {

    private final int connection;
    private final int online;

    PrinterStatusInfo(int connection, int online) {
        this.connection = connection;
        this.online = online;
    }

    /** Printer.TRUE while connected, else Printer.FALSE. */
    public int getConnection() {
        return connection;
    }

    /** Printer.TRUE when the printer is online, else Printer.FALSE. */
    public int getOnline() {
        return online;
    }
}
