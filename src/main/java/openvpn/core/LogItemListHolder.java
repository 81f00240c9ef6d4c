/*
 * Creates the empty linked list that VpnStatus uses as its in-memory log buffer. The list is built
 * on first access and takes items at either end.
 */
package openvpn.core;

import kotlin.jvm.internal.Lambda;

import java.util.LinkedList;

import kotlin.jvm.functions.Function0;

final class LogItemListHolder extends Lambda<LinkedList<LogItem>> implements Function0<LinkedList<LogItem>> {
    public static final LogItemListHolder INSTANCE = new LogItemListHolder();

    LogItemListHolder() {
        super(0);
    }

    @Override
    public final LinkedList<LogItem> invoke() {
        return new LinkedList<>();
    }
}
