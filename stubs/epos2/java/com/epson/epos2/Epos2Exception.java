/*
 * Stand-in for the Epson ePOS2 printer SDK (com.epson.epos2). No package registry serves it; it
 * ships with the printer. This file was written for this app and has only the members the app
 * and its printing code call. The printers are named in a setting, and printed receipts go to
 * a text file (see StandInSettings).
 */
package com.epson.epos2;

/** Error from a printer or discovery call; getErrorStatus() says which. */
public class Epos2Exception extends Exception {

    private static final long serialVersionUID = 1L;

    /** A parameter is invalid. */
    public static final int ERR_PARAM = 1;
    /** The printer could not be connected: the target is not one of the configured printers. */
    public static final int ERR_CONNECT = 2;
    /** Called in the wrong state, for example sending without a connection. */
    public static final int ERR_ILLEGAL = 5;
    /** Still processing, for example discovery is already running. */
    public static final int ERR_PROCESSING = 6;
    /** Any other failure. */
    public static final int ERR_FAILURE = 255;

    private final int errorStatus;

    public Epos2Exception(int errorStatus) {
        super("ePOS2 error " + errorStatus);
        this.errorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return errorStatus;
    }
}
