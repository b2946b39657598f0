/*
 * Registers HttpAuthenticator as an application-scoped bean. create hands the constructor
 * container lookups for every HttpAuthenticationMechanism and IdentityProvider bean, then assigns
 * the IdentityProviderManager and a lookup for the path-matching policy to fields.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

public class HttpAuthenticator_Bean extends AbstractBean<HttpAuthenticator> {

    public HttpAuthenticator_Bean() {
        super("125b80c704cb2a1de6d1ab71d70618ed2f697ec7", ApplicationScoped.class, HttpAuthenticator.class,
                HttpAuthenticator.class);
    }

    @Override
    public HttpAuthenticator create(CreationalContext<HttpAuthenticator> context) {
        Instance<HttpAuthenticationMechanism> mechanisms = Arc.container().select(HttpAuthenticationMechanism.class);
        Instance providers = Arc.container().select(IdentityProvider.class);
        HttpAuthenticator instance = new HttpAuthenticator(mechanisms, providers);
        // These fields are set after the constructor returns, so the constructor can use the two
        // lookups but not identityProviderManager or pathMatchingPolicy.
        instance.identityProviderManager = inject(IdentityProviderManager.class);
        instance.pathMatchingPolicy = Arc.container().select(PathMatchingHttpSecurityPolicy.class);
        return instance;
    }
}
