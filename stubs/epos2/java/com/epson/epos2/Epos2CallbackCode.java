/*
 * Stand-in for the Epson ePOS2 printer SDK (com.epson.epos2). No package registry serves it; it
 * ships with the printer. This file was written for this app and has only the members the app
 * and its printing code call. The printers are named in a setting, and printed receipts go to
 * a text file (see StandInSettings).
 */
package com.epson.epos2;

/** Result codes passed to ReceiveListener.onPtrReceive. */
public final class Epos2CallbackCode {

    public static final int CODE_SUCCESS = 0;
    /** The receipt could not be printed (the stand-in could not write its receipt file). */
    public static final int CODE_ERR_FAILURE = 255;

    private Epos2CallbackCode() {
    }
}
