// Stand-in for the SSTP client's log writer (Open SSTP Client kittoku.osc.debug.LogWriter): writes timestamped lines to the chosen log file.
package ci;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogWriter {
    private final OutputStream stream;

    public LogWriter(OutputStream stream) {
        this.stream = stream;
    }

    public synchronized void write(String message) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + ": " + message + "\n";
        try {
            stream.write(line.getBytes(StandardCharsets.UTF_8));
            stream.flush();
        } catch (IOException ignored) {
        }
    }

    public synchronized void close() {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
