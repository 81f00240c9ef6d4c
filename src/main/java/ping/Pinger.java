/*
 * Measures round-trip time to a PingObject's host, recording it with state 2 on success or marking
 * the object as failed. Above SDK 22 it resolves the host and builds an echo packet for the
 * address family. It then opens a datagram ICMP socket, binds it to network when one is set, and
 * sets type of service. Finally it sends count packets, each followed by a poll that waits up to
 * timeoutMs for a reply. On older SDKs it runs the system ping command instead and parses the
 * reply time from its output.
 */
package ping;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.net.Network;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructPollfd;

import app.speedtest.model.PingObject;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

import kotlin.text.StringsKt;

import logging.Logger;

public final class Pinger {
    public static final Companion Companion = new Companion(null);
    /**
     * Falls back to 1 when POLLIN reads as 0; revents must equal this exact value for a reply to
     * count.
     */
    private static final short pollEvents = (short) (OsConstants.POLLIN == 0 ? 1 : OsConstants.POLLIN);
    /**
     * Per-packet wait for a reply in milliseconds, passed to poll.
     */
    private int timeoutMs = 1000;
    /**
     * Packets sent per ping call, all over the same socket and IcmpPacket.
     */
    private int count = 1;
    private Network network;
    private IcmpPacket packet;

    // Fallback for older Android versions: runs the system ping and reads the time from its output
    private final void pingViaShell(PingObject pingObject) {
        try {
            // Used only for the debug log; the actual call below passes the arguments separately.
            String command = "ping " + pingObject.getUrl();
            Logger.Companion.debug("Command ping " + command);
            Runtime runtime = Runtime.getRuntime();
            BufferedReader inputStreamReader = null;
            try {
                // The host goes in as its own argument, so it is not split or interpreted by a
                // shell.
                Process process = runtime.exec(new String[]{"ping", String.valueOf(pingObject.getUrl())});
                inputStreamReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                ObjectRef<String> lineStr = new ObjectRef<>();

                int count = 0;
                // Only the first two lines of output are checked for a reply
                do {
                    String line = inputStreamReader.readLine();
                    lineStr.element = line;
                    if (line == null || count >= 2) {
                        PingObject.Companion.markError(pingObject);
                        return;
                    }
                    System.out.println(line);
                    count++;
                } while (!StringsKt.contains(lineStr.element, "64 bytes from", false));
                // Example: a line ending in "time=12.3 ms" yields "time=12.3" here because the
                // last two characters are dropped; substring(5) then leaves "12.3", stored as 12.
                // A matching line without "time=" gives index -1, so substring throws and the
                // catch marks an error.
                String result = lineStr.element.substring(StringsKt.indexOf((CharSequence) lineStr.element, "time=", 0, false), lineStr.element.length() - 2);
                Intrinsics.checkNotNullExpressionValue(result, "this as java.lang.String…ing(startIndex, endIndex)");
                Logger.Companion.debug("Result ping: " + result + " of url " + pingObject.getUrl());
                String substring = result.substring(5);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                pingObject.setResult((int) Double.parseDouble(substring));
                // Same success state the socket path sets.
                pingObject.setState(2);
            } catch (Exception ex) {
                ex.printStackTrace();
                PingObject.Companion.markError(pingObject);
            } finally {
                // Runs after the early returns too, so the reader is closed on every path.
                if (inputStreamReader != null) {
                    try {
                        inputStreamReader.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    private final FileDescriptor createSocket(int iNet, int proto) throws ErrnoException {
        FileDescriptor socket = Os.socket(iNet, OsConstants.SOCK_DGRAM, proto);
        Intrinsics.checkNotNullExpressionValue(socket, "socket(iNet, OsConstants.SOCK_DGRAM, proto)");
        return socket;
    }

    private final void closeSocket(FileDescriptor fileDescriptor) {
        try {
            Os.close(fileDescriptor);
        } catch (Exception unused) {
        }
    }

    /**
     * Plain wall-clock difference truncated to int.
     */
    private final int elapsedMillis(long start, long end) {
        return (int) (end - start);
    }

    /**
     * Blocks up to timeoutMs and returns the count of ready descriptors, 0 on timeout, which
     * leaves revents at 0.
     */
    private final int poll(StructPollfd[] structPollfdArr) throws ErrnoException {
        return Os.poll(structPollfdArr, timeoutMs);
    }

    private final void setPacket(IcmpPacket icmpPacket) {
        packet = icmpPacket;
    }

    private final int send(InetAddress inetAddress, FileDescriptor fileDescriptor, ByteBuffer byteBuffer) throws ErrnoException, SocketException {
        return Os.sendto(fileDescriptor, byteBuffer, 0, inetAddress, 7);
    }

    /**
     * SDK 26 and up call setsockoptInt directly, and an ErrnoException there reaches ping's outer
     * catch. Older versions look the method up by reflection and only log a lookup or invocation
     * failure, so pinging continues without the option.
     */
    private final void setTypeOfService(FileDescriptor fileDescriptor) throws ErrnoException {
        if (Build.VERSION.SDK_INT >= 26) {
            Os.setsockoptInt(fileDescriptor, OsConstants.IPPROTO_IP, OsConstants.IP_TOS, 16);
            return;
        }
        try {
            Os.class.getMethod("setsockoptInt", FileDescriptor.class, Integer.TYPE, Integer.TYPE, Integer.TYPE).invoke(null, fileDescriptor, Integer.valueOf(OsConstants.IPPROTO_IP), Integer.valueOf(OsConstants.IP_TOS), 16);
        } catch (NoSuchMethodException e) {
            Logger.Companion.error(e);
        } catch (InvocationTargetException e2) {
            Logger.Companion.error(e2);
        } catch (IllegalAccessException e3) {
            Logger.Companion.error(e3);
        }
    }

    private final int receive(FileDescriptor fileDescriptor, byte[] bytes) throws ErrnoException, SocketException {
        return Os.recvfrom(fileDescriptor, bytes, 0, bytes.length, 64, null);
    }

    public final void ping(PingObject pingObject) {
        Intrinsics.checkNotNullParameter(pingObject, "pingObject");
        // SDK 22 and below skip sockets entirely and use the shell command.
        if (Build.VERSION.SDK_INT > 22) {

            InetAddress byName;
            try {
                // A host that cannot be resolved marks an error before any socket is opened.
                byName = InetAddress.getByName(pingObject.getUrl());
                Intrinsics.checkNotNullExpressionValue(byName, "getByName(pingObject.url)");
            } catch (UnknownHostException e) {
                PingObject.Companion.markError(pingObject);
                return;
            }
            boolean isIpv6 = byName instanceof Inet6Address;
            // Echo request: type 128 for ICMPv6, 8 for ICMP
            setPacket(new IcmpPacket((byte) (isIpv6 ? -128 : 8), new byte[32]));
            int family = isIpv6 ? OsConstants.AF_INET6 : OsConstants.AF_INET;
            int protocol = isIpv6 ? OsConstants.IPPROTO_ICMPV6 : OsConstants.IPPROTO_ICMP;

            try {
                FileDescriptor createSocket = createSocket(family, protocol);
                // An invalid descriptor marks an error and returns early, skipping the end log
                // below.
                if (!createSocket.valid()) {
                    PingObject.Companion.markError(pingObject);
                    return;
                }
                try {
                    // Binding routes the ping through that Network instead of the default one.
                    if (Build.VERSION.SDK_INT >= 23 && network != null) {
                        Network network = this.network;
                        Intrinsics.checkNotNull(network);
                        network.bindSocket(createSocket);
                    }
                    setTypeOfService(createSocket);
                    StructPollfd structPollfd = new StructPollfd();
                    structPollfd.fd = createSocket;
                    structPollfd.events = pollEvents;
                    StructPollfd[] structPollfdArr = {structPollfd};
                    int count = this.count;
                    for (int i3 = 0; i3 < count; i3++) {
                        IcmpPacket icmpPacket = packet;
                        Intrinsics.checkNotNull(icmpPacket);
                        // A fresh buffer per iteration means a new identifier and a recomputed
                        // checksum for each packet.
                        ByteBuffer byteBuffer = icmpPacket.toByteBuffer();
                        // Reply buffer sized to the request, 40 bytes for the 32-byte payload.
                        byte[] reply = new byte[byteBuffer.limit()];
                        try {
                            // Timing starts before sendto and stops right after poll returns, so
                            // it covers send, round trip and any wait.
                            long currentTimeMillis = System.currentTimeMillis();
                            int send = send(byName, createSocket, byteBuffer);
                            if (send < 0) {
                                PingObject.Companion.markError(pingObject);
                                Logger.Companion.debug("fail ping core : " + pingObject.getUrl());
                            } else {
                                int poll = poll(structPollfdArr);
                                int elapsed = elapsedMillis(currentTimeMillis, System.currentTimeMillis());
                                if (poll < 0) {
                                    PingObject.Companion.markError(pingObject);
                                    Logger.Companion.debug("fail ping core : " + pingObject.getUrl());
                                } else if (structPollfd.revents != pollEvents) {
                                    PingObject.Companion.markError(pingObject);
                                    Logger.Companion.debug("fail ping core : " + pingObject.getUrl());
                                } else {
                                    structPollfd.revents = (short) 0;
                                    int receive = receive(createSocket, reply);
                                    // A failed read is only logged; the elapsed time is still
                                    // recorded as a success.
                                    if (receive < 0) {
                                        Logger.Companion.debug("recvfrom() return failure: " + receive);
                                    }
                                    pingObject.setResult(elapsed);
                                    pingObject.setState(2);
                                    Logger.Companion.debug("success ping core : " + pingObject.getUrl());
                                }
                            }
                        } catch (ErrnoException e2) {
                            Logger.Companion logger = Logger.Companion;
                            logger.error(e2);
                            PingObject.Companion.markError(pingObject);
                            logger.debug("fail ping core : " + pingObject.getUrl());
                        }
                    }
                } finally {
                    closeSocket(createSocket);
                }
            } catch (Exception e3) {
                Logger.Companion logger2 = Logger.Companion;
                logger2.error(e3);
                PingObject.Companion.markError(pingObject);
                logger2.debug("fail ping core : " + pingObject.getUrl());
            }
            // Logged after every socket attempt except the early returns for an unknown host or an
            // invalid descriptor.
            Logger.Companion.debug("end ping core : " + pingObject.getUrl());
        } else {
            pingViaShell(pingObject);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
