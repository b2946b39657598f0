/*
 * Application-scoped bean that also exposes the OIDC identity provider as an IdentityProvider, so
 * lookups by that interface find it. Creation sets its tenantResolver field to a
 * DefaultTenantConfigResolver reference from the container.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.security.identity.IdentityProvider;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class OidcIdentityProvider_Bean extends AbstractBean<OidcIdentityProvider> {

    public OidcIdentityProvider_Bean() {
        super("627d6daddab42a76c2f9a1f704dee2af48020de8", ApplicationScoped.class, OidcIdentityProvider.class,
                OidcIdentityProvider.class, IdentityProvider.class);
    }

    @Override
    public OidcIdentityProvider create(CreationalContext<OidcIdentityProvider> context) {
        OidcIdentityProvider instance = new OidcIdentityProvider();
        instance.tenantResolver = inject(DefaultTenantConfigResolver.class);
        return instance;
    }
}
