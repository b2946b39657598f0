/*
 * Registers HttpAuthorizer as a singleton bean built from a lookup of every HttpSecurityPolicy
 * bean, then given the authenticator, the identity provider manager and the authorization
 * controller.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthorizationController;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class HttpAuthorizer_Bean extends AbstractBean<HttpAuthorizer> {

    public HttpAuthorizer_Bean() {
        super("53de30295b96963b3c575b57da3932fc1e23d8d0", Singleton.class, HttpAuthorizer.class, HttpAuthorizer.class);
    }

    @Override
    public HttpAuthorizer create(CreationalContext<HttpAuthorizer> context) {
        // The policies arrive as a container lookup rather than resolved beans; the three fields
        // below are set only after the constructor returns.
        HttpAuthorizer instance = new HttpAuthorizer(Arc.container().select(HttpSecurityPolicy.class));
        instance.httpAuthenticator = inject(HttpAuthenticator.class);
        instance.identityProviderManager = inject(IdentityProviderManager.class);
        instance.controller = inject(AuthorizationController.class);
        return instance;
    }
}
