/*
 * Stand-in for the app's two JSON feeds and for Foursquare's venue search (neither can be reached
 * here; see README): a small HTTP server on a free loopback port that serves the data files in
 * stubs/data. The venue search is done for real: venues of the asked category within
 * RADIUS_METRES of ll, nearest first.
 */
package feeds;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FeedsServer {

    static final double RADIUS_METRES = 5000;
    private static final File DATA = new File("stubs/data");

    private final HttpServer server;

    private FeedsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/json/get/cgycGCBolK", file("categories.json"));
        server.createContext("/api/json/get/bLyEabomHm", file("packages.json"));
        server.createContext("/v2/venues/search", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                searchVenues(exchange);
            }
        });
        server.start();
    }

    public static FeedsServer start() throws IOException {
        return new FeedsServer();
    }

    /** The base URL that ApiManager's settings take. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static HttpHandler file(final String name) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, 200, new String(Files.readAllBytes(new File(DATA, name).toPath()),
                        StandardCharsets.UTF_8));
            }
        };
    }

    private static void searchVenues(HttpExchange exchange) throws IOException {
        // Only ll and categoryId are read here, and credentials, version, radius and limit are
        // ignored. Foursquare rejects a request without credentials and honours radius and limit,
        // so here results are bounded only by RADIUS_METRES.
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        double[] point = parseLatLng(query.get("ll"));
        JsonObject meta = new JsonObject();
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        if (point == null) {
            meta.addProperty("code", 400);
            meta.addProperty("errorDetail", "Must provide a valid ll");
            send(exchange, 400, body.toString());
            return;
        }
        String all = new String(Files.readAllBytes(new File(DATA, "venues.json").toPath()),
                StandardCharsets.UTF_8);
        final Map<JsonObject, Double> distances = new HashMap<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(all).getAsJsonArray()) {
            JsonObject venue = element.getAsJsonObject();
            String categoryId = venue.getAsJsonArray("categories").get(0).getAsJsonObject()
                    .get("id").getAsString();
            JsonObject location = venue.getAsJsonObject("location");
            double distance = distanceMetres(point[0], point[1],
                    location.get("lat").getAsDouble(), location.get("lng").getAsDouble());
            // Only each venue's first category is compared, by exact equality with one id.
            // Foursquare's categoryId also takes a comma-separated list and matches venues in
            // subcategories. A request with no categoryId finds nothing here, where Foursquare
            // returns venues of any category.
            if (categoryId.equals(query.get("categoryId")) && distance <= RADIUS_METRES) {
                location.addProperty("distance", Math.round(distance));
                distances.put(venue, distance);
                found.add(venue);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(distances.get(a), distances.get(b));
            }
        });
        JsonArray venues = new JsonArray();
        for (JsonObject venue : found) {
            venues.add(venue);
        }
        JsonObject response = new JsonObject();
        response.add("venues", venues);
        meta.addProperty("code", 200);
        body.add("response", response);
        send(exchange, 200, body.toString());
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    /** "lat,lng" as two numbers in range, or null when missing or malformed. */
    static double[] parseLatLng(String ll) {
        if (ll == null) {
            return null;
        }
        String[] parts = ll.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance by the haversine formula. */
    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
