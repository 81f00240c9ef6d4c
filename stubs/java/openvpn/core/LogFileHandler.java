// Stand-in for ics-openvpn's de.blinkt.openvpn.core.LogFileHandler (writes the OpenVPN log to the cache directory).
package openvpn.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogFileHandler extends Handler {
    public static final Object LOCK = new Object();
    public static final int TRIM_LOG_FILE = 100;
    public static final int FLUSH_TO_DISK = 101;
    public static final int LOG_INIT = 102;
    public static final int LOG_MESSAGE = 103;

    private File logFile;

    public LogFileHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (LOCK) {
            try {
                // ics-openvpn's handler keeps a binary log file and reads it back on LOG_INIT;
                // this stub only names a text file, ignores FLUSH_TO_DISK and writes each message
                // immediately.
                if (msg.what == LOG_INIT && msg.obj instanceof File) {
                    logFile = new File((File) msg.obj, "logcache.txt");
                } else if (logFile != null && msg.what == TRIM_LOG_FILE) {
                    // the in-memory buffer was trimmed: rewrite the file from what it still holds
                    try (FileWriter writer = new FileWriter(logFile, false)) {
                        for (LogItem item : VpnStatus.INSTANCE.getLogItems()) {
                            writer.write(item.getLogtime() + " " + item + "\n");
                        }
                    }
                } else if (logFile != null && msg.what == LOG_MESSAGE && msg.obj instanceof LogItem) {
                    LogItem item = (LogItem) msg.obj;
                    try (FileWriter writer = new FileWriter(logFile, true)) {
                        writer.write(item.getLogtime() + " " + item + "\n");
                    }
                }
            } catch (IOException ignored) {
            }
        }
    }
}
