// Stands in for the VPN backend (server list, VPN configs, connect and subscription reports), on loopback.
package stubs;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small HTTP server on 127.0.0.1 and a free port, answering the JSON calls of app.network.VpnApi:
 * <ul>
 * <li>POST api/getListVpn: code 200 and the servers of stubs/data/vpn-servers.json;</li>
 * <li>POST api/buildConfig: the OpenVPN profile of the server asked for (vpn_id), AES-encrypted with the app's
 * remote-config key as app.util2.AesDecryptor reads it; a VIP server (vpn_type 1) only for a purchase token
 * that the store (the billing stand-in) knows as purchased, else code 408; an unknown id, code 404;</li>
 * <li>POST api/connectSuccess, api/updateSubscription, api/endSubscription: code 200.</li>
 * </ul>
 */
public final class BackendServer {

    private static final String IV = "1234567890ABCDEF";
    private static final Pattern PRIVATE_KEY = Pattern.compile("<key>private_key</key>\\s*(?:<!--.*?-->\\s*)?<value>([^<]*)</value>", Pattern.DOTALL);

    private final HttpServer server;
    private final JsonArray servers;
    private final String privateKey;

    private BackendServer(int port) throws IOException {
        servers = JsonParser.parseString(Files.readString(SpeedTestServer.dataFile("vpn-servers.json"))).getAsJsonArray();
        privateKey = readPrivateKey();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        JsonObject reply = new JsonObject();
        String path = exchange.getRequestURI().getPath();
        switch (path) {
            case "/api/getListVpn":
                reply.addProperty("code", 200);
                reply.add("data", servers);
                break;
            case "/api/buildConfig":
                buildConfig(body, reply);
                break;
            case "/api/connectSuccess":
            case "/api/updateSubscription":
            case "/api/endSubscription":
                reply.addProperty("code", 200);
                reply.addProperty("data", "ok");
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        reply.addProperty("message", reply.get("code").getAsInt() == 200 ? "" : "rejected");
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void buildConfig(JsonObject body, JsonObject reply) {
        long id = body.has("vpn_id") ? body.get("vpn_id").getAsLong() : body.has("server_id") ? body.get("server_id").getAsLong() : -1;
        JsonObject found = null;
        for (JsonElement element : servers) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                found = element.getAsJsonObject();
            }
        }
        if (found == null) {
            reply.addProperty("code", 404);
            return;
        }
        String token = body.has("token") && !body.get("token").isJsonNull() ? body.get("token").getAsString() : "";
        if (found.get("vpn_type").getAsInt() == 1 && !BillingClient.isPurchasedForTest(token)) {
            reply.addProperty("code", 408);
            return;
        }
        String profile = "client\ndev tun\nproto udp\nremote " + found.get("ip").getAsString() + " " + found.get("port").getAsInt()
                + "\nresolv-retry infinite\nnobind\npersist-key\npersist-tun\nauth-user-pass\ncipher AES-256-GCM\nverb 3\n";
        JsonObject config = new JsonObject();
        config.addProperty("id", id);
        config.addProperty("config_data", encrypt(profile));
        reply.addProperty("code", 200);
        reply.add("data", config);
    }

    private String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(privateKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key the app decrypts configs with: its remote-config default, src/main/res/xml/remote_config_defaults.xml. */
    private static String readPrivateKey() throws IOException {
        Path stubs = SpeedTestServer.dataFile("vpn-servers.json").getParent().getParent();
        String xml = Files.readString(stubs.getParent().resolve("src/main/res/xml/remote_config_defaults.xml"));
        Matcher matcher = PRIVATE_KEY.matcher(xml);
        if (!matcher.find()) {
            throw new IOException("private_key not found in remote_config_defaults.xml");
        }
        return matcher.group(1).trim();
    }
}
