/*
 * Registers ShutdownReadinessCheck as a singleton HealthCheck bean carrying the Readiness and Any
 * qualifiers, built with its no-argument constructor.
 */
package io.quarkus.smallrye.health.runtime;

import io.quarkus.arc.setup.AbstractBean;

import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.inject.Singleton;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Readiness;

public class ShutdownReadinessCheck_Bean extends AbstractBean<ShutdownReadinessCheck> {

    public ShutdownReadinessCheck_Bean() {
        // Readiness lets lookups for readiness checks find this bean; Any lets lookups that ask
        // for all beans of a type regardless of qualifier find it too.
        super("6d1c5c2f39e0b4f5c8c2b59a5d1a4a0a97c6f7b4", Singleton.class, ShutdownReadinessCheck.class,
                Set.of(Readiness.Literal.INSTANCE, Any.Literal.INSTANCE), ShutdownReadinessCheck.class, HealthCheck.class);
    }

    @Override
    public ShutdownReadinessCheck create(CreationalContext<ShutdownReadinessCheck> context) {
        return new ShutdownReadinessCheck();
    }
}
