/*
 * Acts as a process-wide status hub for the VPN connection, with all state held in static fields
 * behind the INSTANCE singleton. appendLogItem buffers log items, forwards appended ones to a
 * handler on a background writer thread, and fans them out to log listeners. updateState maps
 * state names to a string resource and a ConnectionStatus level. setStateInternal then records the
 * latest state and notifies state listeners in order, deferring non-connected states while a
 * resume is pending. Byte counts pass through ByteCountStats to byte-count listeners under
 * byteLock. The resume timer and all file messages need startLogFileWriter to have created
 * mLogFileHandler first.
 */
package openvpn.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.manager.DataRemainingManager;

import com.obralix.vpn.R;
import com.obralix.vpn.services.AppService;

import util.common.DebugLog;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VpnStatus {

    /**
     * Each level carries a fixed number: ERROR -2, WARNING 1, INFO 2, VERBOSE 3, DEBUG 4. The
     * declaration order differs from the numeric order, so compare levels by getValue rather than
     * by ordinal.
     */
    public enum LogLevel {
        INFO(2),
        ERROR(-2),
        WARNING(1),
        VERBOSE(3),
        DEBUG(4);
        
        public static final LogLevelCompanion Companion = new LogLevelCompanion((DefaultConstructorMarker) null);
        private int value;


        private LogLevel(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }


        public static final class LogLevelCompanion {
            private LogLevelCompanion() {
            }

            public LogLevelCompanion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Reverses getValue through nested conditionals. For example, 1 gives WARNING and -2
             * gives ERROR, while any unmapped number, such as 0 or 5, gives null, so callers must
             * handle a null result.
             */
            public final LogLevel fromValue(int value) {
                return value != -2 ? value != 1 ? value != 2 ? value != 3 ? value != 4 ? null : LogLevel.DEBUG : LogLevel.VERBOSE : LogLevel.INFO : LogLevel.WARNING : LogLevel.ERROR;
            }
        }
    }

    /**
     * In updateByteCount, the first pair is what the caller passed and the second is the running
     * total from ByteCountStats. setByteCountRaw sends zeros for the first pair, and registration
     * sends the current totals in both pairs.
     */
    public interface ByteCountListener {
        void onByteCountUpdate(long in, long out, long totalIn, long totalOut);
    }

    public interface LogListener {
        void onLogItem(LogItem logItem);
    }

    /**
     * State listeners get onStateChanged on each recorded change, and a newly added listener gets
     * one replay of the last state. onProfileNameChanged fires from setProfileName.
     */
    public interface StateListener {
        void onProfileNameChanged(String profileName);

        void onStateChanged(String state, String msg, int resId, ConnectionStatus level, Intent intent);
    }

    public static final VpnStatus INSTANCE;
    /**
     * Holds at most one deferred state change. Each deferral in setStateInternal overwrites it, so
     * only the latest state survives until the resume runnable runs it.
     */
    private static Runnable pendingAction;
    private static long byteCountIn;
    private static long byteCountOut;
    private static Intent lastIntent;
    private static HandlerThread mHandlerThread;
    private static DataRemainingManager profile;
    private static String profile_name;
    private static boolean pausedFlag;
    private static LogFileHandler mLogFileHandler;
    /**
     * The lazy fields below are created on first getter call. They share the single lock of the
     * synchronized instance and static methods that touch them.
     */
    private static final Lazy logItems;
    private static final Lazy logListeners;
    /**
     * The list fixes notification order, and stateListenerSet beside it prevents duplicates. Both
     * must change together, as in addStateListener and removeStateListener.
     */
    private static final Lazy stateListeners;
    private static final Lazy stateListenerSet;
    private static final Lazy byteCountListeners;
    private static String lastMessage;
    private static String lastState;
    private static int lastResId;
    /**
     * Set while a delayed resume is scheduled. While it is set, setStateInternal defers any level
     * except LEVEL_CONNECTED and stops notifying listeners mid-loop.
     */
    private static AtomicBoolean pendingResume;
    private static int pauseCount;
    private static Object cacheLock;
    private static ArrayList<String> debugLines;
    private static final Lazy resumeRunnable;
    private static final byte[] keyPart1;
    private static final byte[] keyPart2;
    private static final byte[] keyPart3;
    private static final byte[] keyPart4;
    private static ConnectionStatus currentLevel;
    /**
     * Despite the field names, retryingStates feeds getConnectingStates, and connectingStates
     * holds the connected state and feeds getConnectedStates.
     */
    private static final Lazy retryingStates;
    private static final Lazy preConnectStates;
    private static final Lazy connectingStates;
    private static final Lazy idleStates;
    /**
     * A separate lock for the byte totals, so that byte updates do not contend with the
     * synchronized log and state methods.
     */
    private static final Object byteLock;
    private static ByteCountStats stats;
    private static int vpnMode;

    private VpnStatus() {
    }

    static {
        // INSTANCE is assigned first and logDeviceInfo runs last, so every collection, lock and
        // default state exists before the first log item is built.
        VpnStatus vpnStatus = new VpnStatus();
        INSTANCE = vpnStatus;
        logItems = LazyKt.lazy(LogItemListHolder.INSTANCE);
        logListeners = LazyKt.lazy(LogListenerSetHolder.INSTANCE);
        stateListeners = LazyKt.lazy(StateListenerListHolder.INSTANCE);
        stateListenerSet = LazyKt.lazy(StateListenerSetHolder.INSTANCE);
        byteCountListeners = LazyKt.lazy(ByteCountListenerSetHolder.INSTANCE);
        lastMessage = "";
        // Starts in the no-process state with LEVEL_NOTCONNECTED, which is what a listener added
        // before any state change receives as its replay.
        lastState = VpnStates.INSTANCE.getNoProcess();
        lastResId = R.string.state_noprocess;
        pendingResume = new AtomicBoolean(false);
        pauseCount = 1;
        cacheLock = new Object();
        debugLines = new ArrayList<>();
        resumeRunnable = LazyKt.lazy(ResumeRunnableHolder.INSTANCE);
        keyPart1 = new byte[20];
        keyPart2 = new byte[20];
        keyPart3 = new byte[20];
        keyPart4 = new byte[20];
        currentLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
        retryingStates = LazyKt.lazy(RetryingStatesHolder.INSTANCE);
        preConnectStates = LazyKt.lazy(ActiveStatesHolder.INSTANCE);
        connectingStates = LazyKt.lazy(ConnectingStatesHolder.INSTANCE);
        idleStates = LazyKt.lazy(IdleStatesHolder.INSTANCE);
        byteLock = new Object();

        stats = new ByteCountStats();
        vpnStatus.logDeviceInfo();
    }

    public static final AtomicBoolean getPendingFlag() {
        return pendingResume;
    }

    /**
     * Starts the log writer thread once. Later calls return while the thread is alive, but a new
     * thread and handler are created if the old one has died. The handler is then told to
     * initialise with the cache directory.
     */
    public static final void startLogFileWriter(File cacheDir) {
        HandlerThread handlerThread = mHandlerThread;
        if ((handlerThread == null || !handlerThread.isAlive()) ? false : true) {
            return;
        }
        HandlerThread logThread = new HandlerThread("LogFileWriter", 1);
        mHandlerThread = logThread;
        Intrinsics.checkNotNull(logThread);
        // The thread must be started before getLooper. For a thread that has not started,
        // getLooper returns null and the handler could not be built.
        logThread.start();
        Object lock = LogFileHandler.LOCK;
        HandlerThread startedThread = mHandlerThread;
        Intrinsics.checkNotNull(startedThread);
        Looper looper = startedThread.getLooper();
        Intrinsics.checkNotNullExpressionValue(looper, "mHandlerThread!!.looper");
        mLogFileHandler = new LogFileHandler(looper);
        LogFileHandler logFileHandler = mLogFileHandler;
        Intrinsics.checkNotNull(logFileHandler);
        // Message 102 carries cacheDir as its object. It is queued first, so the handler sees it
        // before any message 103 log item that appendLogItem sends later.
        Message message = logFileHandler.obtainMessage(102, cacheDir);
        Intrinsics.checkNotNullExpressionValue(message, "mLogFileHandler!!.obtain…anion.LOG_INIT, cacheDir)");
        Handler handler = mLogFileHandler;
        Intrinsics.checkNotNull(handler);
        handler.sendMessage(message);
    }

    /**
     * Builds the device-info log entry from Build fields plus a string from native code.
     */
    private final void logDeviceInfo() {
        String deviceInfo;
        try {
            deviceInfo = NativeUtils.INSTANCE.getDeviceInfo();
        } catch (UnsatisfiedLinkError ignored) {
            deviceInfo = "error";
        }
        logInfoResource(R.string.mobile_info, Build.MODEL, Build.BOARD, Build.BRAND, Integer.valueOf(Build.VERSION.SDK_INT), deviceInfo, Build.VERSION.RELEASE, Build.ID, Build.FINGERPRINT, "", "");
    }

    /**
     * Kotlin-style default-argument bridge: when bit 2 of mask is set, the passed delay is
     * replaced by 500 ms. For example, mask 2 with delayMs 0 schedules the resume after 500 ms.
     */
    public static void setResumeTimerDefaults$default(VpnStatus vpnStatus, boolean enable, long delayMs, int mask, Object unusedMarker) {
        if ((mask & 2) != 0) {
            delayMs = 500;
        }
        vpnStatus.setResumeTimer(enable, delayMs);
    }

    /**
     * Stores the name, then calls every state listener in list order. This method is not
     * synchronized, unlike addStateListener and removeStateListener, which change that list.
     */
    public final void setProfileName(String profileName) {
        profile_name = profileName;
        Iterator<StateListener> it = getStateListeners().iterator();
        while (it.hasNext()) {
            it.next().onProfileNameChanged(profileName);
        }
    }

    public final void logDebugMessage(String message) {
        emitLogItem(new LogItem(LogLevel.DEBUG, message));
    }

    /**
     * Every logging helper below builds a LogItem and passes it here, and the item must be
     * non-null.
     */
    public final void emitLogItem(LogItem logItem) {
        Intrinsics.checkNotNullParameter(logItem, "logItem");
    }

    public final void logErrorResource(int resId) {
        emitLogItem(new LogItem(LogLevel.ERROR, resId));
    }

    public final void logError(int resId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        emitLogItem(new LogItem(LogLevel.ERROR, resId, Arrays.copyOf(args, args.length)));
    }

    /**
     * A null message still produces an ERROR item but adds no timestamped debug line.
     */
    public final void logErrorMessage(String message) {
        if (message != null) {
            INSTANCE.addDebugLine(message);
        }
        emitLogItem(new LogItem(LogLevel.ERROR, message));
    }

    /**
     * Records the exception message as a debug line when it has one, then logs the full stack
     * trace at ERROR level without context.
     */
    public final void logException(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        String message = exception.getMessage();
        if (message != null) {
            INSTANCE.addDebugLine(message);
        }
        logThrowable(LogLevel.ERROR, null, exception);
    }

    public final void logExceptionWithContext(String context, Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        String message = exception.getMessage();
        if (message != null) {
            INSTANCE.addDebugLine(message);
        }
        logThrowable(LogLevel.ERROR, context, exception);
    }

    /**
     * Captures the stack trace into a string through StringWriter. The message resource is chosen
     * by context: with context, the message, trace and context are formatted into
     * unhandled_exception_context, and without it only the message and trace go into
     * unhandled_exception.
     */
    public final void logThrowable(LogLevel logLevel, String context, Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        StringWriter stringWriter = new StringWriter();
        exception.printStackTrace(new PrintWriter(stringWriter));
        LogItem logItem = context != null ? new LogItem(logLevel, R.string.unhandled_exception_context, exception.getMessage(), stringWriter.toString(), context) : new LogItem(logLevel, R.string.unhandled_exception, exception.getMessage(), stringWriter.toString());
        emitLogItem(logItem);
    }

    public final void logInfoResource(int resId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        emitLogItem(new LogItem(LogLevel.INFO, resId, Arrays.copyOf(args, args.length)));
    }

    /**
     * Writes to DebugLog with a leading newline. A null message prints as "\nnull" there and skips
     * the debug line, but it is still emitted as an INFO item.
     */
    public final void logInfo(String message) {
        DebugLog.logDebug("\n" + message);
        if (message != null) {
            INSTANCE.addDebugLine(message);
        }
        emitLogItem(new LogItem(LogLevel.INFO, message));
    }

    public final void logWarningResource(int resId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        emitLogItem(new LogItem(LogLevel.WARNING, resId, Arrays.copyOf(args, args.length)));
    }

    public final void logWarning(String msg) {
        DebugLog.logDebug("\n" + msg);
        emitLogItem(new LogItem(LogLevel.WARNING, msg));
    }

    public final void logDebug(int resId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        emitLogItem(new LogItem(LogLevel.DEBUG, resId, Arrays.copyOf(args, args.length)));
    }

    /**
     * Logs with a caller-chosen level and a resource, passing the raw message as the resource
     * argument. A non-null message is also recorded as a debug line.
     */
    public final void logWithResource(LogLevel logLevel, int resId, String message) {
        DebugLog.logDebug("\n" + message);
        if (message != null) {
            INSTANCE.addDebugLine(message);
        }
        emitLogItem(new LogItem(logLevel, resId, message));
    }

    public final synchronized void logWithPrefix(LogLevel logLevel, String prefix, String message) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(message, "message");
        emitLogItem(new LogItem(logLevel, prefix + message));
    }

    /**
     * Empties the in-memory buffer and re-logs device info, so a cleared log still opens with the
     * device entry. It then sends message 100 to the writer when that handler exists.
     */
    public final synchronized void clearLog() {
        getLogBuffer().clear();
        logDeviceInfo();
        LogFileHandler logFileHandler = mLogFileHandler;
        if (logFileHandler != null) {
            Intrinsics.checkNotNull(logFileHandler);
            logFileHandler.sendEmptyMessage(100);
        }
    }

    /**
     * Central buffering step for log items. It stores the item, mirrors appended ones to the
     * writer thread, trims the buffer, then notifies every log listener. All of this runs under
     * the instance lock, so listeners run while that lock is held.
     */
    public final synchronized void appendLogItem(LogItem logItem, boolean prepend) {
        Intrinsics.checkNotNullParameter(logItem, "logItem");
        // Prepended items go to the front of the buffer only and are not sent to the writer thread
        // as message 103, though listeners still receive them.
        if (prepend) {
            getLogBuffer().addFirst(logItem);
        } else {
            getLogBuffer().addLast(logItem);
            Handler handler = mLogFileHandler;
            if (handler != null) {
                Intrinsics.checkNotNull(handler);
                Message message = handler.obtainMessage(103, logItem);
                Intrinsics.checkNotNullExpressionValue(message, "mLogFileHandler!!.obtain…ion.LOG_MESSAGE, logItem)");
                Handler sendHandler = mLogFileHandler;
                Intrinsics.checkNotNull(sendHandler);
                sendHandler.sendMessage(message);
            }
        }
        // Trimming waits until the buffer exceeds 1500 and then drops the oldest items down to
        // 1000. For example, 1501 items lose 501 and 1000 remain. Message 100 then goes to the
        // writer.
        if (getLogBuffer().size() > 1500) {
            while (getLogBuffer().size() > 1000) {
                getLogBuffer().removeFirst();
            }
            Handler trimHandler = mLogFileHandler;
            if (trimHandler != null) {
                Intrinsics.checkNotNull(trimHandler);
                Handler messageHandler = mLogFileHandler;
                Intrinsics.checkNotNull(messageHandler);
                trimHandler.sendMessage(messageHandler.obtainMessage(100));
            }
        }
        Iterator<LogListener> it = getLogListeners().iterator();
        while (it.hasNext()) {
            it.next().onLogItem(logItem);
        }
    }

    public final synchronized void addLogListener(LogListener logListener) {
        Intrinsics.checkNotNullParameter(logListener, "ll");
        getLogListeners().add(logListener);
    }

    public final synchronized void removeLogListener(LogListener logListener) {
        Intrinsics.checkNotNullParameter(logListener, "ll");
        getLogListeners().remove(logListener);
    }

    /**
     * Returns a snapshot array. Later appends or trims do not change it.
     */
    public final synchronized LogItem[] getLogItems() {
        return (LogItem[]) getLogBuffer().toArray(new LogItem[0]);
    }

    /**
     * Registers a listener once and immediately replays the current state, level and intent to it.
     * The replay lets a late subscriber show the status without waiting for the next change.
     */
    public static final synchronized void addStateListener(StateListener stateListener) {
        Intrinsics.checkNotNullParameter(stateListener, "sl");
        VpnStatus vpnStatus = INSTANCE;
        LinkedList<StateListener> listeners = vpnStatus.getStateListeners();
        // add returns false for a listener already present, which skips both the list insert and
        // the replay.
        if (vpnStatus.getStateListenerSet().add(stateListener)) {
            // the app service is notified before any other listener
            if (stateListener instanceof AppService) {
                listeners.addFirst(stateListener);
            } else {
                listeners.add(stateListener);
            }
            String state = lastState;
            if (state != null) {
                stateListener.onStateChanged(state, lastMessage, lastResId, currentLevel, lastIntent);
            }
        }
    }

    /**
     * The listener is removed from the list only if it was in the set, which keeps the two
     * collections matched.
     */
    public final synchronized void removeStateListener(StateListener stateListener) {
        Intrinsics.checkNotNullParameter(stateListener, "sl");
        if (getStateListenerSet().remove(stateListener)) {
            getStateListeners().remove(stateListener);
        }
    }

    /**
     * A duplicate registration returns without a replay. A new listener first gets the current
     * totals in both argument pairs and is added to the set afterwards.
     */
    public static final synchronized void addByteCountListener(ByteCountListener byteCountListener) {
        Intrinsics.checkNotNullParameter(byteCountListener, "bcl");
        VpnStatus vpnStatus = INSTANCE;
        if (vpnStatus.getByteCountListeners().contains(byteCountListener)) {
            return;
        }
        long bytesIn = byteCountIn;
        long bytesOut = byteCountOut;
        byteCountListener.onByteCountUpdate(bytesIn, bytesOut, bytesIn, bytesOut);
        vpnStatus.getByteCountListeners().add(byteCountListener);
    }

    public static final synchronized void removeByteCountListener(ByteCountListener byteCountListener) {
        Intrinsics.checkNotNullParameter(byteCountListener, "bcl");
        INSTANCE.getByteCountListeners().remove(byteCountListener);
    }

    /**
     * Feeds the latest counts to ByteCountStats, stores the totals it returns, and notifies every
     * byte-count listener with the passed values plus those totals.
     */
    public final void updateByteCount(long in, long out) {
        synchronized (byteLock) {
            try {
                ByteCountStats byteCountStats = stats;
                Intrinsics.checkNotNull(byteCountStats);
                ByteCountStats.Totals totals = byteCountStats.update(in, out);
                byteCountIn = totals.getBytesIn();
                byteCountOut = totals.getBytesOut();
                Iterator<ByteCountListener> it = INSTANCE.getByteCountListeners().iterator();
                while (it.hasNext()) {
                    it.next().onByteCountUpdate(in, out, totals.getBytesIn(), totals.getBytesOut());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Overwrites the totals directly without touching ByteCountStats. Listeners get zeros as the
     * first pair and the given totals as the second, and listener exceptions are swallowed.
     */
    public final void setByteCountRaw(long in, long out) {
        synchronized (byteLock) {
            byteCountIn = in;
            byteCountOut = out;
            try {
                for (ByteCountListener byteCountListener : INSTANCE.getByteCountListeners()) {
                    byteCountListener.onByteCountUpdate(0L, 0L, in, out);
                }
            } catch (Exception ignored) {
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * True for LEVEL_CONNECTED and both connecting levels. Paused, no-network and not-connected
     * levels return false.
     */
    public final boolean isTunnelActive() {
        return currentLevel == ConnectionStatus.LEVEL_CONNECTED || currentLevel == ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET || currentLevel == ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED;
    }

    /**
     * Turns a pause reason into a state with an empty message. No network gets LEVEL_NONETWORK,
     * and trusted Wi-Fi, user pause and screen off get LEVEL_VPNPAUSED.
     */
    public final void pauseForReason(VpnPauseController.PauseReason pauseReason) {
        Intrinsics.checkNotNullParameter(pauseReason, "pauseReason");
        switch (pauseReason) {
            case noNetwork:
                setState(VpnStates.INSTANCE.getNoNetwork(), "", R.string.state_nonetwork, ConnectionStatus.LEVEL_NONETWORK);
                break;
            case pauseByWifiTrusted:
                setState(VpnStates.INSTANCE.getSystemPause(), "", R.string.state_pause_trusted_wifi, ConnectionStatus.LEVEL_VPNPAUSED);
                break;
            case userPause:
                setState(VpnStates.INSTANCE.getUserPause(), "", R.string.state_userpause, ConnectionStatus.LEVEL_VPNPAUSED);
                break;
            case screenOff:
                setState(VpnStates.INSTANCE.getScreenOff(), "", R.string.state_screenoff, ConnectionStatus.LEVEL_VPNPAUSED);
                break;
            // Any other pause reason leaves the state unchanged.
            default:
                break;
        }
    }

    /**
     * Public entry for state changes without an intent. It delegates to setStateInternal under the
     * same instance lock.
     */
    public final synchronized void setState(String state, String msg, int resId, ConnectionStatus level) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(level, "level");
        setStateInternal(state, msg, resId, level, null);
    }

    /**
     * Checks only the four idle names. Other non-connected states, such as no network or
     * reconnecting, return false.
     */
    public final boolean isIdleState(String state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return getDisconnectedStates().contains(state);
    }

    public final boolean isActive() {
        return currentLevel.isActive();
    }

    public final boolean isConnected() {
        return currentLevel == ConnectionStatus.LEVEL_CONNECTED;
    }

    public final boolean isVpnPaused() {
        return currentLevel == ConnectionStatus.LEVEL_VPNPAUSED;
    }

    /**
     * Proceeds only when the flag actually flips. enable true with the flag false sets it and
     * reposts the resume runnable after delayMs, and a second enable while pending is ignored.
     * enable false with the flag true clears it and cancels the runnable. Without a handler the
     * flag still flips, but nothing is scheduled.
     */
    public final void setResumeTimer(boolean enable, long delayMs) {
        if (!pendingResume.compareAndSet(!enable, enable)) {
            return;
        }
        // Any earlier posting is removed before the repost, so at most one resume is queued.
        Handler handler = mLogFileHandler;
        if (handler != null) {
            handler.removeCallbacks(getResumeRunnable());
        }
        if (enable) {
            Handler delayHandler = mLogFileHandler;
            if (delayHandler != null) {
                delayHandler.postDelayed(getResumeRunnable(), delayMs);
            }
        }
    }

    /**
     * Maps a state name to its resource and level. While the level is
     * LEVEL_WAITING_FOR_USER_INPUT, a config-fetch state is dropped so it does not overwrite the
     * input prompt.
     */
    public final void updateState(String state, String msg) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (currentLevel == ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT && Intrinsics.areEqual(state, VpnStates.INSTANCE.getGetConfig())) {
            return;
        }
        setState(state, msg, stateResId(state), levelFor(state));
    }

    /**
     * Checks the sets in order: connecting and retry names, then server-replied names, then
     * connected, then idle. A name in none of them, such as reconnecting or no network, gets
     * UNKNOWN_LEVEL.
     */
    private final ConnectionStatus levelFor(String state) {
        if (getConnectingStates().contains(state)) {
            return ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET;
        }
        if (getPreConnectStates().contains(state)) {
            return ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED;
        }
        if (getConnectedStates().contains(state)) {
            return ConnectionStatus.LEVEL_CONNECTED;
        }
        if (getDisconnectedStates().contains(state)) {
            return ConnectionStatus.LEVEL_NOTCONNECTED;
        }
        return ConnectionStatus.UNKNOWN_LEVEL;
    }

    /**
     * Looks up the display string for a state name by direct comparison. For example, reconnecting
     * gets state_reconnecting even though levelFor gives it UNKNOWN_LEVEL, and an unlisted name
     * gets unknown_state.
     */
    private final int stateResId(String state) {
        VpnStates stateNames = VpnStates.INSTANCE;
        return Intrinsics.areEqual(state, stateNames.getConnecting()) ? R.string.state_connecting : Intrinsics.areEqual(state, stateNames.getWait()) ? R.string.state_wait : Intrinsics.areEqual(state, stateNames.getAuth()) ? R.string.state_auth : Intrinsics.areEqual(state, stateNames.getGetConfig()) ? R.string.state_get_config : Intrinsics.areEqual(state, stateNames.getAssignIp()) ? R.string.state_assign_ip : Intrinsics.areEqual(state, stateNames.getAddRoutes()) ? R.string.state_add_routes : Intrinsics.areEqual(state, stateNames.getConnected()) ? R.string.state_connected : Intrinsics.areEqual(state, stateNames.getDisconnected()) ? R.string.state_disconnected : Intrinsics.areEqual(state, stateNames.getReconnecting()) ? R.string.state_reconnecting : Intrinsics.areEqual(state, stateNames.getExiting()) ? R.string.state_exiting : Intrinsics.areEqual(state, stateNames.getResolve()) ? R.string.state_resolve : Intrinsics.areEqual(state, stateNames.getTcpConnect()) ? R.string.state_tcp_connect : Intrinsics.areEqual(state, stateNames.getAuthPending()) ? R.string.state_auth_pending : R.string.unknown_state;
    }

    /**
     * Core state transition. It defers the change while a resume is pending, lets CONNECTED cancel
     * that resume, ignores stray wait and auth states once connected, records the new state, and
     * notifies listeners unless an active level simply repeats.
     */
    public final synchronized void setStateInternal(String state, String msg, int resId, ConnectionStatus level, Intent intent) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(level, "level");
        // While a resume is pending, the change is wrapped in pendingAction and replaced by any
        // later one. The wrapper clears pendingAction before it re-enters, so it cannot replay
        // itself twice.
        if (level != ConnectionStatus.LEVEL_CONNECTED && getPendingFlag().get()) {
            // replayed once the pending resume completes
            pendingAction = () -> {
                pendingAction = null;
                INSTANCE.setStateInternal(state, msg, resId, level, intent);
            };
            return;
        }
        // Reaching CONNECTED ends the pending resume early: the flag is cleared, the scheduled
        // runnable is cancelled, and any deferred state is discarded because it is older.
        if (level == ConnectionStatus.LEVEL_CONNECTED && getPendingFlag().get()) {
            getPendingFlag().set(false);
            Handler handler = mLogFileHandler;
            if (handler != null) {
                handler.removeCallbacks(getResumeRunnable());
            }
            pendingAction = null;
        }
        // Once connected, a wait or auth state is only logged at DEBUG and is not recorded. For
        // example, wait in LEVEL_CONNECTED leaves lastState and listeners untouched.
        if (currentLevel == ConnectionStatus.LEVEL_CONNECTED) {
            VpnStates stateNames = VpnStates.INSTANCE;
            if (Intrinsics.areEqual(state, stateNames.getWait()) || Intrinsics.areEqual(state, stateNames.getAuth())) {
                LogLevel logLevel = LogLevel.DEBUG;
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String text = String.format("Ignoring OpenVPN Status in CONNECTED state (%s->%s): %s", Arrays.copyOf(new Object[]{state, level.toString(), msg}, 3));
                Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                emitLogItem(new LogItem(logLevel, text));
                return;
            }
        }
        // The state, message, resource, level and intent are always stored, even when the notify
        // step below is skipped, so a later listener replay sees the newest values.
        ConnectionStatus previousLevel = currentLevel;
        lastState = state;
        lastMessage = msg;
        lastResId = resId;
        currentLevel = level;
        lastIntent = intent;
        // A repeat of the same active level updates the stored fields silently. A repeat of an
        // inactive level still notifies.
        if (previousLevel == level && previousLevel.isActive()) {
            return;
        }
        Iterator<StateListener> it = getStateListeners().iterator();
        while (it.hasNext()) {
            StateListener next = it.next();
            // If a resume becomes pending while listeners are being called, the remaining
            // listeners are skipped for this change.
            if (getPendingFlag().get()) {
                return;
            }
            next.onStateChanged(state, msg, resId, level, intent);
        }
    }

    /**
     * Prefixes the message with the current time in whole seconds. For example, currentTimeMillis
     * 12345678 gives "12345 msg". The list grows until clearDebugLines.
     */
    private final void addDebugLine(String msg) {
        ArrayList<String> lines = debugLines;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String line = String.format("%s %s", Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis() / 1000), msg}, 2));
        Intrinsics.checkNotNullExpressionValue(line, "format(format, *args)");
        lines.add(line);
    }

    public final void clearDebugLines() {
        debugLines.clear();
    }

    /**
     * Sends message 101 to the writer thread. Nothing is sent if startLogFileWriter has not run.
     */
    public final void requestLogReset() {
        Handler handler = mLogFileHandler;
        if (handler != null) {
            Intrinsics.checkNotNull(handler);
            handler.sendEmptyMessage(101);
        }
    }

    /**
     * Each of these getters forces its lazy on first call, so the collection exists from then on
     * and the same instance is returned after that.
     */
    private final LinkedList<LogItem> getLogBuffer() {
        return (LinkedList) logItems.getValue();
    }

    private final HashSet<LogListener> getLogListeners() {
        return (HashSet) logListeners.getValue();
    }

    private final LinkedList<StateListener> getStateListeners() {
        return (LinkedList) stateListeners.getValue();
    }

    private final HashSet<StateListener> getStateListenerSet() {
        return (HashSet) stateListenerSet.getValue();
    }

    private final HashSet<ByteCountListener> getByteCountListeners() {
        return (HashSet) byteCountListeners.getValue();
    }

    public final Runnable getPendingAction() {
        return pendingAction;
    }

    /**
     * Returns the same runnable each time, which removeCallbacks in setResumeTimer and
     * setStateInternal needs in order to match the one that was posted.
     */
    public final Runnable getResumeRunnable() {
        return (Runnable) resumeRunnable.getValue();
    }

    public final ByteCountStats getStats() {
        return stats;
    }

    public final boolean isPaused() {
        return pausedFlag;
    }

    public final int getPauseCount() {
        return pauseCount;
    }

    public final void setPausedFlag(boolean paused) {
        pausedFlag = paused;
    }

    public final void setPauseCount(int count) {
        pauseCount = count;
    }

    public final ConnectionStatus getLevel() {
        return currentLevel;
    }

    public final String getLastState() {
        return lastState;
    }

    private final Set<String> getConnectingStates() {
        return (Set) retryingStates.getValue();
    }

    private final Set<String> getPreConnectStates() {
        return (Set) preConnectStates.getValue();
    }

    private final Set<String> getConnectedStates() {
        return (Set) connectingStates.getValue();
    }

    private final Set<String> getDisconnectedStates() {
        return (Set) idleStates.getValue();
    }

    /**
     * Returns the shared array itself, so changes made by a caller are seen by every other caller.
     */
    public final byte[] getKeyPart3() {
        return keyPart3;
    }

    public final byte[] getKeyPart2() {
        return keyPart2;
    }

    public final byte[] getKeyPart1() {
        return keyPart1;
    }

    public final byte[] getKeyPart4() {
        return keyPart4;
    }

    /**
     * Exposes the shared cacheLock object so that callers can synchronize on it.
     */
    public final Object getLock() {
        return cacheLock;
    }

    public final void setProfile(DataRemainingManager dataRemainingManager) {
        profile = dataRemainingManager;
    }

    /**
     * The protocol mode of the current start: 0 and 1 OpenVPN (1 with the SSTP fallback), 2 SSTP.
     */
    public final int getVpnMode() {
        return vpnMode;
    }

    public final void setVpnMode(int mode) {
        vpnMode = mode;
    }

    public final String getProfileName() {
        return profile_name;
    }

    /**
     * Replaces the stats object, so the next updateByteCount builds on a fresh ByteCountStats.
     * byteCountIn and byteCountOut keep their old values until that update.
     */
    public final void resetStats() {
        stats = new ByteCountStats();
    }
}
