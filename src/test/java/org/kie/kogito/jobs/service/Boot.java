/*
 * Lets tests start the service on a free port with chosen system properties and send HTTP requests
 * to it. start stores the port in a static field that get and send read, so requests go to the
 * most recently started application.
 */
package org.kie.kogito.jobs.service;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runtime.Application;

/** Starts the service in this JVM (each test class has a JVM of its own) with the given settings. */
public final class Boot {

    public static final HttpClient HTTP = HttpClient.newHttpClient();
    public static int port;

    private Boot() {
    }

    public static Application start(Map<String, String> settings) {
        // ServerSocket(0) takes an unused port from the OS; the socket closes again when the try
        // block ends.
        port = freePort();
        System.setProperty("quarkus.http.port", String.valueOf(port));
        // Settings become system properties, which stay set for the rest of the JVM.
        settings.forEach(System::setProperty);
        Application application = new ApplicationImpl();
        application.start(new String[0]);
        return application;
    }

    public static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static HttpResponse<String> get(String path, String... headers) throws Exception {
        return send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).GET(), headers);
    }

    public static HttpResponse<String> send(HttpRequest.Builder request, String... headers) throws Exception {
        // headers alternate names and values, as in get(path, "Accept", "application/json").
        if (headers.length > 0) {
            request.headers(headers);
        }
        return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
