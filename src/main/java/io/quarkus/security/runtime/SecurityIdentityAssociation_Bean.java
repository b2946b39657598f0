/*
 * Registers SecurityIdentityAssociation as a request-scoped bean, also typed as
 * CurrentIdentityAssociation. create builds a real instance and injects its
 * IdentityProviderManager, while get hands every caller the same client proxy, which finds the
 * current request's instance on each call.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProviderManager;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityIdentityAssociation_Bean extends AbstractBean<SecurityIdentityAssociation> {

    /**
     * One proxy per bean, built with this bean so it can locate the request's instance; the proxy
     * only stores the reference.
     */
    private final SecurityIdentityAssociation_ClientProxy proxy = new SecurityIdentityAssociation_ClientProxy(this);

    public SecurityIdentityAssociation_Bean() {
        super("8e0a5b0c58d4f2b4b6d5d2d3b0a7e4c9f1a2b3c4", RequestScoped.class, SecurityIdentityAssociation.class,
                SecurityIdentityAssociation.class, CurrentIdentityAssociation.class);
    }

    @Override
    public SecurityIdentityAssociation create(CreationalContext<SecurityIdentityAssociation> context) {
        SecurityIdentityAssociation instance = new SecurityIdentityAssociation();
        instance.identityProviderManager = inject(IdentityProviderManager.class);
        return instance;
    }

    @Override
    public SecurityIdentityAssociation get(CreationalContext<SecurityIdentityAssociation> context) {
        return proxy;
    }
}
