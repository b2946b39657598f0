/*
 * Boots the service with default settings and checks the health routes, the OpenAPI document at
 * /swagger in YAML and in JSON, and the Swagger UI page with its script.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HealthOpenApiTest extends BootedTest {

    @BeforeAll
    static void start() {
        application = Boot.start(Map.of());
    }

    @Test
    void healthRoutesAnswerTheirStatus() throws Exception {
        // The empty suffix is the combined health route; spaces are removed so JSON formatting
        // doesn't affect the UP check.
        for (String path : new String[] { "", "/live", "/ready", "/group", "/well", "/started" }) {
            HttpResponse<String> response = Boot.get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().replace(" ", "").contains("\"status\":\"UP\""), path + ": " + response.body());
        }
        // The readiness report lists a check named Graceful Shutdown.
        assertTrue(Boot.get("/q/health/ready").body().contains("Graceful Shutdown"));
    }

    @Test
    void openApiDocumentInBothFormats() throws Exception {
        // With no Accept header or format parameter, /swagger answers YAML.
        assertTrue(Boot.get("/swagger").body().startsWith("---\nopenapi: 3.0.3"));
        assertTrue(Boot.get("/swagger.yml").body().contains("title: jobs-service API"));
        assertTrue(Boot.get("/swagger", "Accept", "application/json").body().contains("\"openapi\" : \"3.0.3\""));
        // format=JSON picks JSON through the query string instead of the Accept header.
        assertTrue(Boot.get("/swagger?format=JSON").body().startsWith("{"));
        // The document has an empty paths object.
        assertTrue(Boot.get("/swagger.json").body().contains("\"paths\" : { }"));
    }

    @Test
    void swaggerUiServesItsPageAndAssets() throws Exception {
        HttpResponse<String> redirect = Boot.get("/swagger-ui");
        // Without the trailing slash the UI answers with a redirect to /swagger-ui/.
        assertEquals(302, redirect.statusCode());
        assertEquals("/swagger-ui/", redirect.headers().firstValue("location").orElse(null));
        HttpResponse<String> page = Boot.get("/swagger-ui/");
        assertEquals(200, page.statusCode());
        // The page loads its API document from /swagger.
        assertTrue(page.body().contains("const documentpath = '/swagger';"));
        assertEquals(200, Boot.get("/swagger-ui/swagger-ui-bundle.js").statusCode());
    }
}
