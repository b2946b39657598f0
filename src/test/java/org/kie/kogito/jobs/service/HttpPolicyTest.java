/*
 * Boots the service with CORS on and three path permissions, then sends anonymous requests. Deny
 * and authenticated paths give 401, while permitted and unmatched paths give 404. A preflight
 * request checks the CORS headers.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;


/** Path permissions and CORS, both filters of the router that VertxHttpProcessor sets up. */
class HttpPolicyTest extends BootedTest {

    @BeforeAll
    static void start() {
        // Each permission's paths and policy are linked by the shared name after permission:
        // closed uses deny, open permit and secured authenticated.
        application = Boot.start(Map.of(
                "quarkus.http.cors", "true",
                "quarkus.http.auth.permission.closed.paths", "/closed/*",
                "quarkus.http.auth.permission.closed.policy", "deny",
                "quarkus.http.auth.permission.open.paths", "/open/*",
                "quarkus.http.auth.permission.open.policy", "permit",
                "quarkus.http.auth.permission.secured.paths", "/secured/*",
                "quarkus.http.auth.permission.secured.policy", "authenticated"));
    }

    @Test
    void permissionsAreEnforcedForAnonymousRequests() throws Exception {
        assertEquals(401, Boot.get("/closed/a").statusCode());
        assertEquals(401, Boot.get("/secured/a").statusCode());
        // 404 rather than 401 shows the request got past the permission check.
        assertEquals(404, Boot.get("/open/a").statusCode());
        assertEquals(404, Boot.get("/elsewhere").statusCode());
    }

    @Test
    void preflightGetsCorsHeaders() throws Exception {
        // An OPTIONS request carrying Origin and Access-Control-Request-Method is a CORS
        // preflight.
        HttpResponse<String> response = Boot.send(HttpRequest.newBuilder(URI.create("http://localhost:" + Boot.port + "/open/a"))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody()),
                "Origin", "http://example.org", "Access-Control-Request-Method", "POST");
        assertEquals(200, response.statusCode());
        // The allowed origin echoes the request's Origin header.
        assertEquals("http://example.org", response.headers().firstValue("access-control-allow-origin").orElse(null));
        assertNotNull(response.headers().firstValue("access-control-allow-methods").orElse(null));
    }
}
