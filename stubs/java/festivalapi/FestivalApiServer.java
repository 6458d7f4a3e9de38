// Stand-in for the festival API, which cannot be had: serves a data folder over HTTP on loopback.
package festivalapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * GET of a path answers the file `<dataDir>/<path>.json`; with no such file, the list of what was
 * POSTed to that path. POST stores the JSON object sent (giving it an "id" when it has none) and
 * answers it. Requests are handled one at a time.
 */
public class FestivalApiServer {

    private final File dataDir;
    private final HttpServer server;
    private final Map<String, JsonArray> posted = new HashMap<>();

    /** Listens on loopback at [port]; 0 takes a free one. */
    public FestivalApiServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public FestivalApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's root, e.g. http://127.0.0.1:8090/ */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject item = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray list = posted.computeIfAbsent(path, p -> new JsonArray());
            if (!item.has("id")) item.addProperty("id", String.valueOf(list.size() + 1));
            list.add(item);
            send(exchange, 201, item.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(dataDir, path + ".json");
        JsonArray list = posted.get(path);
        if (file.isFile()) send(exchange, 200, Files.readAllBytes(file.toPath()));
        else if (list != null) send(exchange, 200, list.toString().getBytes(StandardCharsets.UTF_8));
        else send(exchange, 404, ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
