package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpRequest;
import java.security.KeyPairGenerator;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.kie.kogito.jobs.stubs.OidcStandIn;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runtime.Application;
import io.smallrye.jwt.build.Jwt;

class OidcBearerTest {

    @Test
    void authenticatedPathTakesOnlyTokensOfTheSignInServer() throws Exception {
        OidcStandIn signIn = OidcStandIn.start(Boot.freePort());
        Application application = Boot.start(Map.of("quarkus.oidc.tenant-enabled", "true",
                "quarkus.oidc.auth-server-url", signIn.url(),
                "quarkus.http.auth.permission.secured.paths", "/secured/*",
                "quarkus.http.auth.permission.secured.policy", "authenticated"));
        try {
            assertEquals(401, Boot.get("/secured/jobs").statusCode());

            String tokenResponse = Boot.send(HttpRequest.newBuilder(URI.create(signIn.url() + "/token"))
                    .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&username=alice")),
                    "Content-Type", "application/x-www-form-urlencoded").body();
            String token = new ObjectMapper().readTree(tokenResponse).get("access_token").asText();
            // A 404 here, not 401, is the pass signal: the token was accepted and only the path is
            // unknown.
            assertEquals(404, Boot.get("/secured/jobs", "Authorization", "Bearer " + token).statusCode());

            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            // The issuer, subject and key id match the server's own tokens, so the signing key is
            // the only difference.
            String forged = Jwt.issuer(signIn.url()).subject("alice").expiresIn(300).jws().keyId("stand-in")
                    .sign(generator.generateKeyPair().getPrivate());
            assertEquals(401, Boot.get("/secured/jobs", "Authorization", "Bearer " + forged).statusCode());
            assertEquals(401, Boot.get("/secured/jobs", "Authorization", "Bearer garbage").statusCode());
        } finally {
            application.stop();
            signIn.stop();
        }
    }
}
