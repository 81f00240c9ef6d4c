/*
 * Captures the Server type so Gson can turn JSON into a Server.
 */
package com.obralix.vpn.ui.connected;

import com.google.gson.reflect.TypeToken;
import com.obralix.vpn.data.models.Server;

public final class ServerTypeToken extends TypeToken<Server> {
}
