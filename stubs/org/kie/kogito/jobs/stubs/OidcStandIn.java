/*
 * Tokens from token() and from /token are signed with the private key of a pair whose public key
 * /jwks publishes under one key id, with the base URL as issuer.
 */
package org.kie.kogito.jobs.stubs;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.smallrye.jwt.build.Jwt;

/**
 * Stand-in for the sign-in (OIDC) server, on loopback: the discovery document, the JWKS of an RSA key made at
 * start, and a token endpoint that signs a token for the subject it is given (form field "username").
 * Run: mvn -q test-compile exec:java@oidc [-Dport=8180]
 */
public final class OidcStandIn {

    private static final String KEY_ID = "stand-in";

    private final HttpServer server;
    private final KeyPair keys;
    private final String url;

    private OidcStandIn(HttpServer server, KeyPair keys) {
        this.server = server;
        this.keys = keys;
        this.url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static OidcStandIn start(int port) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        OidcStandIn standIn = new OidcStandIn(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0),
                generator.generateKeyPair());
        standIn.server.createContext("/.well-known/openid-configuration", exchange -> standIn.answer(exchange,
                "{\"issuer\":\"" + standIn.url + "\",\"jwks_uri\":\"" + standIn.url + "/jwks\",\"token_endpoint\":\""
                        + standIn.url + "/token\",\"id_token_signing_alg_values_supported\":[\"RS256\"]}"));
        standIn.server.createContext("/jwks", exchange -> standIn.answer(exchange, standIn.jwks()));
        standIn.server.createContext("/token", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The token endpoint checks no password, client or grant type and signs for any
            // username, or for "user" when there is none, while a real OIDC server authenticates
            // the request first.
            String subject = form.contains("username=") ? form.replaceAll(".*username=([^&]*).*", "$1") : "user";
            standIn.answer(exchange, "{\"access_token\":\"" + standIn.token(subject)
                    + "\",\"token_type\":\"Bearer\",\"expires_in\":300}");
        });
        standIn.server.start();
        return standIn;
    }

    public String url() {
        return url;
    }

    /** A token for the subject, signed with this stand-in's key. */
    public String token(String subject) {
        return Jwt.issuer(url).subject(subject).upn(subject).expiresIn(300).jws().keyId(KEY_ID).sign(keys.getPrivate());
    }

    public void stop() {
        server.stop(0);
    }

    private String jwks() {
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        return "{\"keys\":[{\"kty\":\"RSA\",\"use\":\"sig\",\"alg\":\"RS256\",\"kid\":\"" + KEY_ID + "\",\"n\":\""
                + base64(key.getModulus()) + "\",\"e\":\"" + base64(key.getPublicExponent()) + "\"}]}";
    }

    private static String base64(BigInteger value) {
        byte[] bytes = value.toByteArray();
        int start = bytes[0] == 0 && bytes.length > 1 ? 1 : 0;
        byte[] unsigned = new byte[bytes.length - start];
        System.arraycopy(bytes, start, unsigned, 0, unsigned.length);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(unsigned);
    }

    private void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("port", 8180);
        OidcStandIn standIn = start(port);
        System.out.println("OIDC stand-in listening on " + standIn.url());
    }
}
