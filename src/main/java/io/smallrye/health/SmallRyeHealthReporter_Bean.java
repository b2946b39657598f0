/*
 * Builds the application-scoped health reporter by assigning its fields directly: three optional
 * config values, container selections of sync and async health checks for each kind, the bean
 * manager, the async check factory, and four registries that share that factory. Only after every
 * field is set does create call initChecks, so that method sees a fully populated reporter. The
 * registry helper takes the reporter rather than the factory, so it reads the factory field that
 * an earlier step has already assigned.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.setup.AbstractBean;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.registry.AbstractHealthRegistry;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.smallrye.health.registry.StartupHealthRegistry;
import io.smallrye.health.registry.WellnessHealthRegistry;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;

public class SmallRyeHealthReporter_Bean extends AbstractBean<SmallRyeHealthReporter> {

    public SmallRyeHealthReporter_Bean() {
        super("ac8bdb9cd7c5b1bc1b3da4f1fe7e0c6b3eaab9b5", ApplicationScoped.class, SmallRyeHealthReporter.class,
                SmallRyeHealthReporter.class);
    }

    @Override
    public SmallRyeHealthReporter create(CreationalContext<SmallRyeHealthReporter> context) {
        ArcContainer container = Arc.container();
        // Config is fetched once and used for all three optional settings below; each missing key
        // falls back to its literal default.
        Config config = ConfigProvider.getConfig();
        SmallRyeHealthReporter instance = new SmallRyeHealthReporter();
        // False when io.smallrye.health.context.propagation is absent.
        instance.contextPropagated = config.getOptionalValue("io.smallrye.health.context.propagation", Boolean.class)
                .orElse(false);
        // Each select pairs a check type with one qualifier literal; the Any selections further
        // down gather every check of that type whatever its kind, alongside the per-kind ones.
        instance.livenessChecks = container.select(HealthCheck.class, Liveness.Literal.INSTANCE);
        instance.readinessChecks = container.select(HealthCheck.class, Readiness.Literal.INSTANCE);
        instance.wellnessChecks = container.select(HealthCheck.class, Wellness.Literal.INSTANCE);
        instance.startupChecks = container.select(HealthCheck.class, Startup.Literal.INSTANCE);
        instance.allHealthChecks = container.select(HealthCheck.class, Any.Literal.INSTANCE);
        instance.asyncLivenessChecks = container.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        instance.asyncReadinessChecks = container.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        instance.asyncWellnessChecks = container.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        instance.asyncStartupChecks = container.select(AsyncHealthCheck.class, Startup.Literal.INSTANCE);
        instance.allAsyncHealthChecks = container.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        instance.beanManager = container.beanManager();
        // Must come before the registry calls below, because registry copies
        // reporter.asyncHealthCheckFactory at the moment it is called.
        instance.asyncHealthCheckFactory = inject(AsyncHealthCheckFactory.class);
        instance.livenessHealthRegistry = registry(new LivenessHealthRegistry(), instance);
        instance.readinessHealthRegistry = registry(new ReadinessHealthRegistry(), instance);
        instance.wellnessHealthRegistry = registry(new WellnessHealthRegistry(), instance);
        instance.startupHealthRegistry = registry(new StartupHealthRegistry(), instance);
        // Kept as a string; "UP" when the key is unset.
        instance.emptyChecksOutcome = config.getOptionalValue("io.smallrye.health.emptyChecksOutcome", String.class)
                .orElse("UP");
        // With no io.smallrye.health.timeout.seconds key, timeoutSeconds becomes 60.
        instance.timeoutSeconds = config.getOptionalValue("io.smallrye.health.timeout.seconds", Integer.class).orElse(60);
        // Called last, once every field above has been assigned.
        instance.initChecks();
        return instance;
    }

    /**
     * Generic in R so each caller gets back its own registry subtype, for example
     * LivenessHealthRegistry, with the factory installed, and can assign it without a cast.
     */
    private static <R extends AbstractHealthRegistry> R registry(R registry, SmallRyeHealthReporter reporter) {
        registry.setAsyncHealthCheckFactory(reporter.asyncHealthCheckFactory);
        return registry;
    }
}
