/*
 * Builds a CORSRecorder from the runtime HTTP configuration and stores its corsHandler() result in
 * the startup context under proxykey33, where the finalizeRouter step reads it as the handler of
 * its priority-300 filter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        // Three slots are enough because slot 2 is the highest index written.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // Static field link to Config.HttpConfiguration_2
        results[2] = ((io.quarkus.vertx.http.runtime.HttpConfiguration) io.quarkus.runtime.generated.Config.HttpConfiguration_2);

        // Create recorder instance.
        results[0] = new io.quarkus.vertx.http.runtime.cors.CORSRecorder((io.quarkus.vertx.http.runtime.HttpConfiguration)  results[2] );

        context.putValue("proxykey33", ((io.quarkus.vertx.http.runtime.cors.CORSRecorder) results[0]).corsHandler());
    }

}
