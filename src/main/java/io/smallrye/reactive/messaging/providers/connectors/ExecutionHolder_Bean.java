package io.smallrye.reactive.messaging.providers.connectors;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;
import io.vertx.mutiny.core.Vertx;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ExecutionHolder_Bean extends AbstractBean<ExecutionHolder> {

    /**
     * Built once with this bean; every get hands out this same proxy.
     */
    private final ExecutionHolder_ClientProxy proxy = new ExecutionHolder_ClientProxy(this);

    public ExecutionHolder_Bean() {
        super("7e8d1da0c6d8661c090be263d6a14ecf5bfc30b7", ApplicationScoped.class, ExecutionHolder.class, ExecutionHolder.class);
    }

    @Override
    public ExecutionHolder create(CreationalContext<ExecutionHolder> context) {
        // Passes a selection of the Mutiny Vertx, not a resolved instance.
        return new ExecutionHolder(Arc.container().select(Vertx.class));
    }

    /** The worker pool registry takes it at static init, before Vert.x runs: a proxy makes it at first use. */
    @Override
    public ExecutionHolder get(CreationalContext<ExecutionHolder> context) {
        return proxy;
    }
}
