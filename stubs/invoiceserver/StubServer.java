// Stand-in for the app's REST server (in-memory, for tests and local runs).
// The HTTP side: binds 127.0.0.1, checks the token, routes api/ and images/ requests.
package invoiceserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

public final class StubServer {

    private final HttpServer server;
    private final Api api = new Api();

    private StubServer(HttpServer server) {
        this.server = server;
        int[] colours = {0x90CAF9, 0xA5D6A7, 0xFFCC80}; // blue, green, orange: one per template
        for (int t = 1; t <= Api.TEMPLATE_COUNT; t++) {
            api.files.put("templates/template" + t + ".png", placeholderImage(colours[t - 1]));
        }
    }

    /** Starts on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubServer stub = new StubServer(http);
            http.createContext("/", stub::handle);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's BASE_URL, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Invoice stand-in server at " + stub.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            route(exchange);
        } catch (RuntimeException e) {
            sendError(exchange, new ApiError(500, "Server error", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] image = path.startsWith("/images/") ? api.files.get(path.substring("/images/".length())) : null;
        try {
            if (path.equals("/api/invoice-template")) {
                sendPage(exchange, query);
            } else if (path.startsWith("/api/")) {
                sendJson(exchange, 200, callApi(exchange, path.substring("/api/".length()), query, body));
            } else if (image != null) {
                send(exchange, 200, imageType(image), image);
            } else {
                throw ApiError.notFound("Path " + path);
            }
        } catch (ApiError e) {
            sendError(exchange, e);
        }
    }

    /** The template page is HTML, also when the invoice is not found. */
    private void sendPage(HttpExchange exchange, Map<String, String> query) throws IOException {
        try {
            send(exchange, 200, "text/html; charset=utf-8", api.templatePage(query).getBytes(StandardCharsets.UTF_8));
        } catch (ApiError e) {
            String page = "<!DOCTYPE html><html><body><h3>" + e.detail + "</h3></body></html>";
            send(exchange, e.status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object callApi(HttpExchange exchange, String path, Map<String, String> query, byte[] body) {
        String[] segments = path.split("/");
        Api.Request r = new Api.Request();
        r.method = exchange.getRequestMethod();
        r.resource = segments[0];
        r.query = query;
        r.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        r.body = body;
        if (r.method.equals("POST") && path.equals("sign-data")) {
            return api.signIn(Body.parse(body));
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        r.store = auth != null && auth.startsWith("Bearer ") ? api.byToken(auth.substring("Bearer ".length()).trim()) : null;
        if (r.store == null) {
            // 400 is the one code the app treats as "signed out" (MainRepository, CheckLoginUtil).
            throw new ApiError(400, "Unauthenticated", "Your session has ended, please sign in again");
        }
        if (segments.length > 2) {
            throw ApiError.notFound("Endpoint api/" + path);
        }
        if (segments.length == 2) {
            try {
                r.id = Integer.parseInt(segments[1]);
            } catch (NumberFormatException e) {
                throw ApiError.notFound("Endpoint api/" + path);
            }
        }
        return api.handle(r);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    private void sendError(HttpExchange exchange, ApiError e) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", e.getMessage());
        o.addProperty("data", e.detail);
        sendJson(exchange, e.status, o);
    }

    private void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", api.gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String imageType(byte[] file) {
        if (Api.isPng(file)) {
            return "image/png";
        }
        if (file.length > 1 && (file[0] & 0xff) == 0xFF && (file[1] & 0xff) == 0xD8) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    /** A plain page of one colour with a grey border: a template's thumbnail. */
    private static byte[] placeholderImage(int colour) {
        int width = 120;
        int height = 160;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                boolean border = x < 2 || y < 2 || x >= width - 2 || y >= height - 2;
                image.setRGB(x, y, border ? 0x888888 : colour);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
