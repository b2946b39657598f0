/*
 * Registers IdentityProviderManagerCreator as an application-scoped bean whose create method
 * builds the instance with its no-argument constructor and then assigns two fields.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.SecurityIdentityAugmentor;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class IdentityProviderManagerCreator_Bean extends AbstractBean<IdentityProviderManagerCreator> {

    public IdentityProviderManagerCreator_Bean() {
        super("f9f0ce7ab960b16f761e9dc1c697d6846e4f4519", ApplicationScoped.class, IdentityProviderManagerCreator.class,
                IdentityProviderManagerCreator.class);
    }

    @Override
    public IdentityProviderManagerCreator create(CreationalContext<IdentityProviderManagerCreator> context) {
        IdentityProviderManagerCreator instance = new IdentityProviderManagerCreator();
        // Both fields receive container lookups, Instance handles over every IdentityProvider and
        // every SecurityIdentityAugmentor bean, rather than single resolved beans.
        instance.identityProviders = (javax.enterprise.inject.Instance) Arc.container().select(IdentityProvider.class);
        instance.augmentors = Arc.container().select(SecurityIdentityAugmentor.class);
        return instance;
    }
}
