/*
 * Registers QuarkusAsyncHealthCheckFactory as an application-scoped bean, resolvable both by its
 * own class and as AsyncHealthCheckFactory, and builds it with a no-argument constructor.
 */
package io.quarkus.smallrye.health.runtime;

import io.quarkus.arc.setup.AbstractBean;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.vertx.core.Vertx;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class QuarkusAsyncHealthCheckFactory_Bean extends AbstractBean<QuarkusAsyncHealthCheckFactory> {

    public QuarkusAsyncHealthCheckFactory_Bean() {
        super("3c4fbb1ce1b1f4b1e0a3a3fd0a83c7e8a2c5a4c1", ApplicationScoped.class, QuarkusAsyncHealthCheckFactory.class,
                QuarkusAsyncHealthCheckFactory.class, AsyncHealthCheckFactory.class);
    }

    @Override
    public QuarkusAsyncHealthCheckFactory create(CreationalContext<QuarkusAsyncHealthCheckFactory> context) {
        QuarkusAsyncHealthCheckFactory instance = new QuarkusAsyncHealthCheckFactory();
        // The Vertx bean is assigned after construction, so the constructor cannot use it.
        instance.vertx = inject(Vertx.class);
        return instance;
    }
}
