/*
 * Creates the application-scoped HealthCenter and gives it every HealthReporter bean. The
 * selection uses Any, so reporters with any qualifier are included.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;
import io.smallrye.reactive.messaging.health.HealthReporter;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

public class HealthCenter_Bean extends AbstractBean<HealthCenter> {

    public HealthCenter_Bean() {
        super("75dbb34f5e54c6641a6b11043c175f9be6185372", ApplicationScoped.class, HealthCenter.class, HealthCenter.class);
    }

    @Override
    public HealthCenter create(CreationalContext<HealthCenter> context) {
        HealthCenter instance = new HealthCenter();
        // The selection is assigned as it is; individual reporters are resolved when HealthCenter
        // iterates over it.
        instance.reporters = Arc.container().select(HealthReporter.class, Any.Literal.INSTANCE);
        return instance;
    }
}
