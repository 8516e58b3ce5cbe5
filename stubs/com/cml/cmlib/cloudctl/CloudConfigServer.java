/** Plain stand-in for the cloud-config server (not part of the maker's library): serves the config JSON at /config on 127.0.0.1. */
package com.cml.cmlib.cloudctl;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class CloudConfigServer {
    public static final String CONFIG = "{\"isopen\":1,\"e\":1,\"abPage\":0,\"isShowLock\":1,\"isShowAutoAd\":1,"
            + "\"apps\":[{\"id\":\"myly\"},{\"id\":\"sand\"}]}";
    private final HttpServer server;

    private CloudConfigServer(HttpServer server) {
        this.server = server;
    }

    public static CloudConfigServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config", exchange -> {
            byte[] bytes = CONFIG.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(bytes);
            }
        });
        server.start();
        return new CloudConfigServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
