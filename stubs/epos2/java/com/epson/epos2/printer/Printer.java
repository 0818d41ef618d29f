/*
 * Stand-in for the Epson ePOS2 printer SDK (com.epson.epos2). No package registry serves it; it
 * ships with the printer. This file was written for this app and has only the members the app
 * and its printing code call. The printers are named in a setting, and printed receipts go to
 * a text file (see StandInSettings).
 */
package com.epson.epos2.printer;

import android.content.Context;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.StandInSettings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

/**
 * A receipt printer. Commands are added to a buffer and printed by sendData. The stand-in
 * renders the buffer as plain text: text as given, one newline per feed line, and a line of
 * dashes for a cut. Alignment is recorded but does not show in plain text. The text is
 * appended to the receipt file (see StandInSettings), and then the ReceiveListener gets the
 * result on a background thread. The buffer is kept after sending until clearCommandBuffer.
 */
public class Printer {

    public static final int TM_M10 = 0;
    public static final int TM_M30 = 1;
    public static final int TM_P20 = 2;
    public static final int TM_T20 = 3;
    public static final int TM_T82 = 4;
    public static final int TM_T88 = 5;

    public static final int MODEL_ANK = 0;

    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    public static final int CUT_FEED = 1;

    /** The line printed for a cut. */
    private static final String CUT_LINE = "--------------------------------";

    /** Serializes appends to the receipt file across printers. */
    private static final Object FILE_LOCK = new Object();

    private final List<Command> commands = new ArrayList<>();
    private String target;
    private ReceiveListener receiveListener;

    /** Throws ERR_PARAM for an unknown series or a language other than MODEL_ANK. */
    public Printer(int series, int lang, Context context) throws Epos2Exception {
        if (series < TM_M10 || series > TM_T88 || lang != MODEL_ANK) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
    }

    public synchronized void setReceiveEventListener(ReceiveListener listener) {
        receiveListener = listener;
    }

    /** Recorded only: plain text has no alignment. */
    public synchronized void addTextAlign(int align) throws Epos2Exception {
        if (align != ALIGN_LEFT && align != ALIGN_CENTER && align != ALIGN_RIGHT && align != PARAM_DEFAULT) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        commands.add(new Command(Command.ALIGN, align, null));
    }

    public synchronized void addText(String text) throws Epos2Exception {
        if (text == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        commands.add(new Command(Command.TEXT, 0, text));
    }

    /** Adds line feeds, from 0 to 255. */
    public synchronized void addFeedLine(int lines) throws Epos2Exception {
        if (lines < 0 || lines > 255) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        commands.add(new Command(Command.FEED, lines, null));
    }

    /** Feeds and cuts; the receipt shows a line of dashes. */
    public synchronized void addCut(int type) throws Epos2Exception {
        if (type != CUT_FEED && type != PARAM_DEFAULT) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        commands.add(new Command(Command.CUT, type, null));
    }

    public synchronized void clearCommandBuffer() {
        commands.clear();
    }

    /**
     * Connects to one of the configured printers. Throws ERR_CONNECT for any other target,
     * and ERR_ILLEGAL when already connected.
     */
    public synchronized void connect(String target, int timeout) throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        if (this.target != null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        // timeout is ignored and the answer comes at once, whereas the real SDK waits up to
        // timeout milliseconds for the printer to answer.
        for (String[] printer : StandInSettings.printers()) {
            if (printer[0].equals(target)) {
                this.target = target;
                return;
            }
        }
        throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
    }

    public synchronized void disconnect() throws Epos2Exception {
        requireConnected();
        target = null;
    }

    public synchronized void beginTransaction() throws Epos2Exception {
        requireConnected();
    }

    public synchronized void endTransaction() throws Epos2Exception {
        requireConnected();
    }

    /**
     * Prints the buffer: the receipt text is appended to the receipt file before this
     * returns. The listener then gets CODE_SUCCESS, or CODE_ERR_FAILURE if the file could not
     * be written. Throws ERR_ILLEGAL when not connected.
     */
    public synchronized void sendData(int timeout) throws Epos2Exception {
        requireConnected();
        String receipt = render();
        int code = Epos2CallbackCode.CODE_SUCCESS;
        try {
            append(new File(StandInSettings.receiptFile()), receipt);
        } catch (IOException e) {
            code = Epos2CallbackCode.CODE_ERR_FAILURE;
        }
        ReceiveListener listener = receiveListener;
        if (listener != null) {
            int result = code;
            // The status is fixed at connected and online even when the code is CODE_ERR_FAILURE,
            // whereas the real SDK reports the printer's actual state here.
            PrinterStatusInfo status = new PrinterStatusInfo(TRUE, TRUE);
            Thread reporter = new Thread(() -> listener.onPtrReceive(this, result, status, ""), "epos2-printer");
            reporter.setDaemon(true);
            reporter.start();
        }
    }

    private void requireConnected() throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
    }

    private String render() {
        StringBuilder out = new StringBuilder();
        for (Command command : commands) {
            switch (command.kind) {
                case Command.TEXT:
                    out.append(command.text);
                    break;
                case Command.FEED:
                    out.append("\n".repeat(command.value));
                    break;
                case Command.CUT:
                    if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
                        out.append('\n');
                    }
                    out.append(CUT_LINE).append('\n');
                    break;
                default:
                    // ALIGN: plain text has no alignment.
                    break;
            }
        }
        return out.toString();
    }

    private static void append(File file, String text) throws IOException {
        synchronized (FILE_LOCK) {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                Files.createDirectories(parent.toPath());
            }
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
    }

    /** One buffered command. */
    private static final class Command {
        static final int TEXT = 0;
        static final int ALIGN = 1;
        static final int FEED = 2;
        static final int CUT = 3;

        final int kind;
        final int value;
        final String text;

        Command(int kind, int value, String text) {
            this.kind = kind;
            this.value = value;
            this.text = text;
        }
    }
}
