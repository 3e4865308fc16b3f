// Stand-in for the remote ad config server (it can't be had here): a small HTTP server on
// loopback. GET /patch_apk_new.php/?p=PACKAGE answers that package's ad config ("config.PACKAGE"
// in the data file; unknown package: 404), and GET /which_city.php/ answers the caller's address
// and its place ("city.ADDRESS" in the data file) as ip|country|area|city|province.
package com.evrimex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class ConfigServer {
    public static final String DATA_FILE = "stubs/adconfig.properties";

    private final HttpServer server;

    /** Starts serving the given data on a free loopback port. */
    public ConfigServer(final Properties data) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/patch_apk_new.php/", exchange ->
                answer(exchange, data.getProperty("config." + queryParam(exchange, "p"))));
        server.createContext("/which_city.php/", exchange -> {
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            String place = data.getProperty("city." + ip);
            answer(exchange, place == null ? ip : ip + "|" + place);
        });
        server.start();
    }

    public static Properties loadData() throws IOException {
        Properties data = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(DATA_FILE), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        return data;
    }

    /** host:port to give Globals.DOMAIN. */
    public String domain() {
        return server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String queryParam(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
