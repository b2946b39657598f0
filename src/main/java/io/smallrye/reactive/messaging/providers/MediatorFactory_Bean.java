/*
 * Registers MediatorFactory as an application-scoped bean. create just calls its no-argument
 * constructor and sets no fields afterwards.
 */
package io.smallrye.reactive.messaging.providers;

import io.quarkus.arc.setup.AbstractBean;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class MediatorFactory_Bean extends AbstractBean<MediatorFactory> {

    public MediatorFactory_Bean() {
        super("441f6a8705a34e942774ca308728ee8ed7b7fbc6", ApplicationScoped.class, MediatorFactory.class, MediatorFactory.class);
    }

    @Override
    public MediatorFactory create(CreationalContext<MediatorFactory> context) {
        return new MediatorFactory();
    }
}
