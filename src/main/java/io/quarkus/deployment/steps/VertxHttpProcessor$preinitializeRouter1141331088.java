/*
 * Creates the main router value and its Mutiny form before any routes are added. A
 * VertxHttpRecorder built from both HTTP configs turns the proxykey51 supplier into a router
 * stored as proxykey58, which the initializeRouter and finalizeRouter steps read.
 * createMutinyRouter builds on that router, and its result goes under proxykey59 for
 * finalizeRouter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // Static field link to Config.HttpBuildTimeConfig
        results[2] = ((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) io.quarkus.runtime.generated.Config.HttpBuildTimeConfig);

        // Static field link to Config.HttpConfiguration_2
        results[3] = ((io.quarkus.vertx.http.runtime.HttpConfiguration) io.quarkus.runtime.generated.Config.HttpConfiguration_2);

        io.quarkus.runtime.RuntimeValue value = new io.quarkus.runtime.RuntimeValue( (io.quarkus.vertx.http.runtime.HttpConfiguration)  results[3]);

        // Create recorder instance.
        results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)  results[2], value );

        context.putValue("proxykey58", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).initializeRouter((java.util.function.Supplier) context.getValue("proxykey51")));

        // This call must follow the put above, since it reads proxykey58 back from the context.
        context.putValue("proxykey59", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).createMutinyRouter((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58")));

    }

}
