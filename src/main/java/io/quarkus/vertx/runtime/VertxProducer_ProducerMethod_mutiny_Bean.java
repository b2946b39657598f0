/*
 * Exposes a Mutiny Vertx as a Singleton bean declared by VertxProducer. create wraps the core
 * Vertx that inject resolves by calling VertxProducer.mutiny, and getKind reports a producer
 * method, so the instance comes from that method rather than a constructor.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.setup.AbstractBean;
import io.vertx.core.Vertx;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class VertxProducer_ProducerMethod_mutiny_Bean extends AbstractBean<io.vertx.mutiny.core.Vertx> {

    public VertxProducer_ProducerMethod_mutiny_Bean() {
        super("2bbd7a71a06390b9dbc71730897b76aa157cab15", Singleton.class, VertxProducer.class, io.vertx.mutiny.core.Vertx.class);
    }

    @Override
    public io.vertx.mutiny.core.Vertx create(CreationalContext<io.vertx.mutiny.core.Vertx> context) {
        return new VertxProducer().mutiny(inject(Vertx.class));
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }
}
