/*
 * Exposes the result of IdentityProviderManagerCreator.ipm() as an application-scoped
 * IdentityProviderManager bean, and reports itself as a producer method through getKind.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.security.identity.IdentityProviderManager;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class IdentityProviderManagerCreator_ProducerMethod_ipm_0a44762e23a6e7dec0f86bedee074db5cf2c0730_Bean
        extends AbstractBean<IdentityProviderManager> {

    public IdentityProviderManagerCreator_ProducerMethod_ipm_0a44762e23a6e7dec0f86bedee074db5cf2c0730_Bean() {
        super("0a44762e23a6e7dec0f86bedee074db5cf2c0730", ApplicationScoped.class, IdentityProviderManagerCreator.class,
                IdentityProviderManager.class);
    }

    @Override
    public IdentityProviderManager create(CreationalContext<IdentityProviderManager> context) {
        // The creator bean is resolved through inject before ipm() is called, so the creator
        // always exists before the manager it produces.
        return inject(IdentityProviderManagerCreator.class).ipm();
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }
}
