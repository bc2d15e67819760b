/* Stand-in for the weather server (api.openweathermap.org can't be had here). It answers
 * GET /data/2.5/weather?q=CITY&appid=KEY from cities.tsv (city, main, description, icon, kelvin) and
 * GET /img/wn/ICON@2x.png with a placeholder icon. Start: java -cp target/classes weather.WeatherServer [port] */
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {

    public static HttpServer start(int port) throws IOException {
        Map<String, String[]> cities = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                WeatherServer.class.getResourceAsStream("cities.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] fields = line.split("\t");
                cities.put(fields[0].toLowerCase(Locale.ROOT), fields);
            }
        }
        byte[] icon = WeatherServer.class.getResourceAsStream("icon.png").readAllBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/weather", exchange -> {
            String city = "";
            String query = exchange.getRequestURI().getRawQuery();
            // Only q is read; appid and units are ignored, whereas OpenWeatherMap answers 401 to a
            // bad key and converts temperatures for units.
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("q=")) {
                    city = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
                }
            }
            String[] c = cities.get(city.toLowerCase(Locale.ROOT));
            if (c == null) {
                send(exchange, 404, "application/json", "{\"cod\":\"404\",\"message\":\"city not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Far fewer fields than OpenWeatherMap's answer, which also carries coordinates, wind
            // and more.
            String json = String.format(Locale.ROOT,
                    "{\"weather\":[{\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"%s\"}],\"main\":{\"temp\":%s},\"name\":\"%s\"}",
                    c[1], c[2], c[3], c[4], c[0]);
            send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        });
        // Every icon name gets the same placeholder image, unlike OpenWeatherMap's per-icon
        // pictures.
        server.createContext("/img/wn/", exchange -> send(exchange, 200, "image/png", icon));
        server.start();
        return server;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Weather stand-in on http://127.0.0.1:" + port + "/data/2.5/weather?q=");
    }
}
