/*
 * Registers QuarkusWorkerPoolRegistry as an application-scoped bean, also typed as
 * WorkerPoolRegistry. create fills two superclass fields by name, assigns its own executionHolder,
 * and only then calls init.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;
import io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder;
import io.smallrye.reactive.messaging.providers.connectors.WorkerPoolRegistry;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.Config;

public class QuarkusWorkerPoolRegistry_Bean extends AbstractBean<QuarkusWorkerPoolRegistry> {

    public QuarkusWorkerPoolRegistry_Bean() {
        super("5957f97c3400f81a45d441a580743e4c5598e84c", ApplicationScoped.class, QuarkusWorkerPoolRegistry.class,
                QuarkusWorkerPoolRegistry.class, WorkerPoolRegistry.class);
    }

    @Override
    public QuarkusWorkerPoolRegistry create(CreationalContext<QuarkusWorkerPoolRegistry> context) {
        QuarkusWorkerPoolRegistry instance = new QuarkusWorkerPoolRegistry();
        // These calls name fields of the WorkerPoolRegistry superclass and pass container lookups
        // for the ExecutionHolder and MicroProfile Config beans, Instance handles rather than
        // resolved beans.
        inject(instance, WorkerPoolRegistry.class, "executionHolder", Arc.container().select(ExecutionHolder.class));
        inject(instance, WorkerPoolRegistry.class, "configInstance", Arc.container().select(Config.class));
        // The subclass's own executionHolder gets the resolved ExecutionHolder bean.
        instance.executionHolder = inject(ExecutionHolder.class);
        // init runs last so it sees every field set above.
        instance.init();
        return instance;
    }
}
