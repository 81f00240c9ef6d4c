// Stands in for the speed-test service (client config, server list, a test server's latency, download and upload) and the MAC-vendor lookup, on loopback.
package stubs;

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
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A small HTTP server on 127.0.0.1 and a free port. Paths:
 * <ul>
 * <li>/speedtest-config.php: settings XML with a client element (ip = the caller's address, lat, lon, isp from
 * stubs/data/speedtest-servers.xml);</li>
 * <li>/speedtest-servers-static.php: settings XML with the server list of that data file, each server's host this
 * server's address, so that latency, download and upload come back here;</li>
 * <li>/speedtest/latency.txt: "test=test\n";</li>
 * <li>/speedtest/randomNxN.jpg: N * N * 1.98 random bytes (about the size of the real images), N up to 4000;</li>
 * <li>/speedtest/upload.php: reads the whole body and answers "size=N";</li>
 * <li>/macvendors/MAC: the vendor of the MAC's OUI prefix as text from stubs/data/mac-vendors.tsv, 404 when
 * unknown.</li>
 * </ul>
 */
public final class SpeedTestServer {

    /** Largest side of a random image the real service holds. */
    private static final int MAX_SIDE = 4000;
    private static final Pattern RANDOM_IMAGE = Pattern.compile("random(\\d{1,5})x(\\d{1,5})\\.jpg");
    private static final String[] SERVER_ATTRIBUTES = {"lat", "lon", "name", "country", "cc", "sponsor", "id"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, String> client = new HashMap<>();
    private final List<Map<String, String>> servers = new ArrayList<>();
    private final Map<String, String> vendors = new HashMap<>();
    private final byte[] block = new byte[64 * 1024];

    private SpeedTestServer(int port) throws IOException {
        loadServers(dataFile("speedtest-servers.xml"));
        loadVendors(dataFile("mac-vendors.tsv"));
        new Random().nextBytes(block);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "speedtest-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/speedtest-config.php", this::config);
        server.createContext("/speedtest-servers-static.php", this::serverList);
        server.createContext("/speedtest/", this::speedTest);
        server.createContext("/macvendors/", this::macVendor);
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static SpeedTestServer start(int port) throws IOException {
        // The JDK server sends headers and body in two writes: without TCP_NODELAY, Nagle and delayed ACKs
        // add some 40 ms to every other keep-alive latency request. Read once, when the first HttpServer is made.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        SpeedTestServer speedTest = new SpeedTestServer(port);
        speedTest.server.start();
        return speedTest;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** host:port, as the server list gives it. */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://" + host() + path;
    }

    // Finds stubs/data from the working directory or one of its parents (the project's base directory).
    static Path dataFile(String name) throws IOException {
        Path start = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (Path dir = start; dir != null; dir = dir.getParent()) {
            Path file = dir.resolve("stubs").resolve("data").resolve(name);
            if (Files.isRegularFile(file)) {
                return file;
            }
        }
        throw new IOException("stubs/data/" + name + " not found above " + System.getProperty("user.dir"));
    }

    private void loadServers(Path file) throws IOException {
        Document doc;
        try (InputStream in = Files.newInputStream(file)) {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
        Element clientElement = (Element) doc.getElementsByTagName("client").item(0);
        for (String attribute : new String[]{"lat", "lon", "isp", "country"}) {
            client.put(attribute, clientElement.getAttribute(attribute));
        }
        NodeList serverElements = doc.getElementsByTagName("server");
        for (int i = 0; i < serverElements.getLength(); i++) {
            Element element = (Element) serverElements.item(i);
            Map<String, String> entry = new HashMap<>();
            for (String attribute : SERVER_ATTRIBUTES) {
                entry.put(attribute, element.getAttribute(attribute));
            }
            servers.add(entry);
        }
    }

    private void loadVendors(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] columns = line.split("\t", 2);
            vendors.put(columns[0].trim().toUpperCase(Locale.ROOT), columns[1].trim());
        }
    }

    private void config(HttpExchange exchange) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n<client");
        attribute(xml, "ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        attribute(xml, "lat", client.get("lat"));
        attribute(xml, "lon", client.get("lon"));
        attribute(xml, "isp", client.get("isp"));
        attribute(xml, "country", client.get("country"));
        xml.append(" />\n</settings>\n");
        send(exchange, 200, "text/xml; charset=UTF-8", xml.toString());
    }

    private void serverList(HttpExchange exchange) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n<servers>\n");
        for (Map<String, String> entry : servers) {
            xml.append("<server");
            attribute(xml, "url", url("/speedtest/upload.php"));
            for (String name : SERVER_ATTRIBUTES) {
                attribute(xml, name, entry.get(name));
            }
            attribute(xml, "host", host());
            xml.append(" />\n");
        }
        xml.append("</servers>\n</settings>\n");
        send(exchange, 200, "text/xml; charset=UTF-8", xml.toString());
    }

    private void speedTest(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Matcher image = RANDOM_IMAGE.matcher(name);
        long width = image.matches() ? Long.parseLong(image.group(1)) : 0;
        long height = image.matches() ? Long.parseLong(image.group(2)) : 0;
        if (name.equals("latency.txt")) {
            send(exchange, 200, "text/plain", "test=test\n");
        } else if (name.equals("upload.php")) {
            upload(exchange);
        } else if (width > 0 && width <= MAX_SIDE && height > 0 && height <= MAX_SIDE) {
            download(exchange, width * height * 198 / 100);
        } else {
            send(exchange, 404, "text/plain", "Not Found\n");
        }
    }

    // Streams size random bytes; the client may close the connection before the end.
    private void download(HttpExchange exchange, long size) throws IOException {
        drain(exchange);
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        try {
            exchange.sendResponseHeaders(200, size);
            OutputStream out = exchange.getResponseBody();
            for (long left = size; left > 0; left -= block.length) {
                out.write(block, 0, (int) Math.min(block.length, left));
            }
        } catch (IOException ignored) {
            // the client stopped reading
        } finally {
            exchange.close();
        }
    }

    // Reads the whole body and answers its size, as the real upload.php does.
    private void upload(HttpExchange exchange) throws IOException {
        long size;
        try {
            size = drain(exchange);
        } catch (IOException e) {
            // the client closed the connection in the middle of a body
            exchange.close();
            return;
        }
        send(exchange, 200, "text/plain", "size=" + size);
    }

    private void macVendor(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String hex = path.substring("/macvendors/".length()).replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.ROOT);
        String vendor = hex.length() >= 6 ? vendors.get(hex.substring(0, 6)) : null;
        if (vendor == null) {
            send(exchange, 404, "application/json; charset=utf-8", "{\"errors\":{\"detail\":\"Not Found\"}}");
        } else {
            send(exchange, 200, "text/plain; charset=utf-8", vendor);
        }
    }

    private static long drain(HttpExchange exchange) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long size = 0;
        InputStream in = exchange.getRequestBody();
        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
            size += read;
        }
        return size;
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        try {
            drain(exchange);
            exchange.getResponseHeaders().set("Content-Type", contentType);
            if (exchange.getRequestMethod().equals("HEAD")) {
                exchange.sendResponseHeaders(status, -1);
            } else {
                exchange.sendResponseHeaders(status, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            exchange.close();
        }
    }

    private static void attribute(StringBuilder xml, String name, String value) {
        xml.append(' ').append(name).append("=\"");
        for (char c : value.toCharArray()) {
            switch (c) {
                case '&': xml.append("&amp;"); break;
                case '<': xml.append("&lt;"); break;
                case '>': xml.append("&gt;"); break;
                case '"': xml.append("&quot;"); break;
                default: xml.append(c);
            }
        }
        xml.append('"');
    }
}
