/*
 * Stands in for the application-scoped ExecutionHolder. It subclasses it so it fits wherever an
 * ExecutionHolder is expected, and it forwards each call to the real instance held by the active
 * application context.
 */
package io.smallrye.reactive.messaging.providers.connectors;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.mutiny.core.Vertx;

import javax.enterprise.context.ApplicationScoped;

public class ExecutionHolder_ClientProxy extends ExecutionHolder implements ClientProxy {

    private final ExecutionHolder_Bean bean;

    public ExecutionHolder_ClientProxy(ExecutionHolder_Bean bean) {
        this.bean = bean;
    }

    private ExecutionHolder arc$delegate() {
        // Resolved on every call and never stored, so nothing is looked up until a method is
        // invoked.
        return ClientProxies.getApplicationScopedDelegate(Arc.container().getActiveContext(ApplicationScoped.class), bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public Vertx vertx() {
        return arc$delegate().vertx();
    }

    public void terminate(Object event) {
        arc$delegate().terminate(event);
    }
}
