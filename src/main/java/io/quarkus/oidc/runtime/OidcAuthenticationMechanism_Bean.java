/*
 * Application-scoped bean that also exposes the OIDC authentication mechanism as an
 * HttpAuthenticationMechanism. Creation injects the default tenant config resolver into the
 * resolver field and then calls init.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class OidcAuthenticationMechanism_Bean extends AbstractBean<OidcAuthenticationMechanism> {

    public OidcAuthenticationMechanism_Bean() {
        super("a67c0a16ace45f06eec7401c182219150e1b2429", ApplicationScoped.class, OidcAuthenticationMechanism.class,
                OidcAuthenticationMechanism.class, HttpAuthenticationMechanism.class);
    }

    @Override
    public OidcAuthenticationMechanism create(CreationalContext<OidcAuthenticationMechanism> context) {
        OidcAuthenticationMechanism instance = new OidcAuthenticationMechanism();
        instance.resolver = inject(DefaultTenantConfigResolver.class);
        // init runs after the resolver is assigned, so it sees a fully injected instance.
        instance.init();
        return instance;
    }
}
