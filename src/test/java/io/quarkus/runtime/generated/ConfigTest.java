/*
 * Sets system properties, makes Config read them and checks the objects it fills: the default OIDC
 * tenant, a named tenant taken from a map, a nested token-cache group, a header map entry with a
 * quoted key, a duration, and values left at their defaults.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Duration;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;

import io.quarkus.oidc.OidcTenantConfig;
import io.quarkus.oidc.OidcTenantConfig.ApplicationType;
import io.quarkus.vertx.http.runtime.HeaderConfig;

class ConfigTest {

    @Test
    void rootsTakeNamesDefaultsMapsAndParentItems() {
        // Every property is set before readConfig runs, so it sees them all.
        System.setProperty("quarkus.oidc.auth-server-url", "http://default");
        System.setProperty("quarkus.oidc.tenant-b.auth-server-url", "http://b");
        System.setProperty("quarkus.oidc.tenant-b.application-type", "web-app");
        System.setProperty("quarkus.oidc.token-cache.max-size", "5");
        System.setProperty("quarkus.http.header.\"X-Frame-Options\".value", "deny");
        System.setProperty("quarkus.shutdown.timeout", "2s");
        Config.ensureInitialized();
        Config.readConfig();

        // a PARENT group reads the root's own names, through the class it extends
        assertEquals(Optional.of("http://default"), Config.OidcConfig.defaultTenant.authServerUrl);
        // a PARENT map takes only the names that are no item of the root
        assertEquals(Set.of("tenant-b"), Config.OidcConfig.namedTenants.keySet());
        // tenant-b gets its own server URL and application type, with web-app read as WEB_APP.
        OidcTenantConfig tenant = Config.OidcConfig.namedTenants.get("tenant-b");
        assertEquals(Optional.of("http://b"), tenant.authServerUrl);
        assertEquals(ApplicationType.WEB_APP, tenant.applicationType);
        assertEquals(5, Config.OidcConfig.tokenCache.maxSize);
        // a quoted map key, and an item's default
        HeaderConfig header = Config.HttpConfiguration_2.header.get("X-Frame-Options");
        assertEquals("deny", header.value);
        assertEquals("/*", header.path);
        // The text 2s becomes a Duration of two seconds.
        assertEquals(Optional.of(Duration.ofSeconds(2)), Config.ShutdownConfig.timeout);
        // readTimeout is not set either, so it keeps its 60 second default.
        assertEquals(Duration.ofSeconds(60), Config.HttpConfiguration_2.readTimeout);
    }
}
