/*
 * Registers InternalChannelRegistry as the application-scoped bean for its own type and for the
 * ChannelRegistry interface, so injections of ChannelRegistry resolve to it. create uses a plain
 * new.
 */
package io.smallrye.reactive.messaging.providers.impl;

import io.quarkus.arc.setup.AbstractBean;
import io.smallrye.reactive.messaging.ChannelRegistry;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class InternalChannelRegistry_Bean extends AbstractBean<InternalChannelRegistry> {

    public InternalChannelRegistry_Bean() {
        super("d13a697fba422aadd7e976b05eead147e7972dae", ApplicationScoped.class, InternalChannelRegistry.class,
                InternalChannelRegistry.class, ChannelRegistry.class);
    }

    @Override
    public InternalChannelRegistry create(CreationalContext<InternalChannelRegistry> context) {
        return new InternalChannelRegistry();
    }
}
