/** Plain stand-in for the cloud-config server (not part of the maker's library): serves the config JSON at /config on 127.0.0.1. */
package com.cml.cmlib.cloudctl;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class CloudConfigServer {
    public static final String CONFIG = "{\"isopen\":1,\"e\":1,\"abPage\":0,\"isShowLock\":1,\"isShowAutoAd\":1,\"apps\":[{\"id\":\"myly\"},{\"id\":\"sand\"}]}";
    private final HttpServer s;

    private CloudConfigServer(HttpServer s) { this.s = s; }

    public static CloudConfigServer start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/config", x -> {
            byte[] b = CONFIG.getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            x.sendResponseHeaders(200, b.length);
            try (OutputStream o = x.getResponseBody()) {
                o.write(b);
            }
        });
        s.start();
        return new CloudConfigServer(s);
    }

    public void stop() { s.stop(0); }
}
