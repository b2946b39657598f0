/*
 * Registers AuthorizationController as a singleton bean, created with its no-argument constructor
 * and given no injected fields.
 */
package io.quarkus.security.spi.runtime;

import io.quarkus.arc.setup.AbstractBean;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class AuthorizationController_Bean extends AbstractBean<AuthorizationController> {

    public AuthorizationController_Bean() {
        super("9b4bdbe0aef3a7f0a914c36c7fa0f49fc912e39d", Singleton.class, AuthorizationController.class,
                AuthorizationController.class);
    }

    @Override
    public AuthorizationController create(CreationalContext<AuthorizationController> context) {
        return new AuthorizationController();
    }
}
