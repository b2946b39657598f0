/*
 * Configures Vert.x through a VertxRecorder, passing the proxykey51 supplier, two new empty
 * HashMaps, NORMAL launch mode and the shutdown context, then stores the forceStart result under
 * proxykey93.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$build609260703 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // Create recorder instance.
        results[0] = new io.quarkus.vertx.runtime.VertxRecorder();

        // Slots 2 and 4 hold separate map instances, aliased in slots 3 and 5, so the two Map
        // arguments of configureVertx are different objects.
        results[2] = new java.util.HashMap();

        results[3] = results[2];

        results[4] = new java.util.HashMap();

        results[5] = results[4];

        ((io.quarkus.vertx.runtime.VertxRecorder) results[0]).configureVertx((java.util.function.Supplier) context.getValue("proxykey51"), (java.util.Map)  results[3], io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (java.util.Map)  results[5]);

        context.putValue("proxykey93", ((io.quarkus.vertx.runtime.VertxRecorder) results[0]).forceStart((java.util.function.Supplier) context.getValue("proxykey51")));

    }

}
