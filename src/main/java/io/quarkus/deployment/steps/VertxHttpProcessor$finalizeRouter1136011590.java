/*
 * Wires the final request pipeline for the HTTP router. It reads proxykey58 and proxykey59 from
 * preinitializeRouter, proxykey150 from initializeRouter and proxykey33 from the cors step, so
 * those steps must put their values first. A new VertxHttpRecorder stores a graceful shutdown
 * handler, then passes the proxykey150 router with proxykey58 and the "/q/" prefix to
 * mountFrameworkRouter. It then gathers three handler filters into a list and hands everything to
 * finalizeRouter, along with config objects from the static Config fields.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Fifteen slots cover indices 0 to 14, and index 14 holds the runtime HTTP configuration.
        deploy_0(context, new Object[15]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // Static field link to Config.HttpBuildTimeConfig
        results[13] = ((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) io.quarkus.runtime.generated.Config.HttpBuildTimeConfig);

        // Static field link to Config.HttpConfiguration_2
        results[14] = ((io.quarkus.vertx.http.runtime.HttpConfiguration) io.quarkus.runtime.generated.Config.HttpConfiguration_2);

        // The recorder constructor takes the runtime configuration wrapped in a RuntimeValue, next
        // to the build-time config, which it takes as is.
        io.quarkus.runtime.RuntimeValue value = new io.quarkus.runtime.RuntimeValue( (io.quarkus.vertx.http.runtime.HttpConfiguration)  results[14]);

        // Create recorder instance.
        results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)  results[13], value );

        // The handler is stored under proxykey152 before finalizeRouter runs, because the final
        // call reads it back from the context as a GracefulShutdownFilter.
        context.putValue("proxykey152", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).createGracefulShutdownHandler());

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).mountFrameworkRouter((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58"), (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey150"), "/q/");

        // List of filters, filled below
        results[8] = new java.util.ArrayList(3);

        // Each SimpleFilter pairs a handler from the context with a priority: the proxykey33
        // handler from the cors step gets 300, proxykey35 gets 200 and proxykey41 gets 100.
        results[2] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[2]).setHandler((io.vertx.core.Handler) context.getValue("proxykey33"));

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[2]).setPriority(300);

        // Each odd slot aliases the filter just built in the slot before it, so results[3] and
        // results[2] are the same object.
        results[3] = results[2];

        results[4] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[4]).setHandler((io.vertx.core.Handler) context.getValue("proxykey35"));

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[4]).setPriority(200);

        results[5] = results[4];

        results[6] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[6]).setHandler((io.vertx.core.Handler) context.getValue("proxykey41"));

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[6]).setPriority(100);

        results[7] = results[6];


        // Filters go into the list in the order they were built: 300, 200, 100. results[9] then
        // holds the same list instance as results[8].
        java.util.List results8 = ((java.util.List) results[8]);
        results8.add(results[3]);
        results8.add(results[5]);
        results8.add(results[7]);
        results[9] = results8;


        // Static field link to Config.LiveReloadConfig_2
        results[10] = ((io.quarkus.runtime.LiveReloadConfig) io.quarkus.runtime.generated.Config.LiveReloadConfig_2);

        // The sixth finalizeRouter argument is this empty Optional and the twelfth is null. The
        // root path is "/" and the launch mode is NORMAL.
        results[11] = java.util.Optional.empty();

        // Static field link to Config.ShutdownConfig
        results[12] = ((io.quarkus.runtime.shutdown.ShutdownConfig) io.quarkus.runtime.generated.Config.ShutdownConfig);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).finalizeRouter(
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey138")
                , (java.util.function.Consumer) context.getValue("proxykey146")
                , (java.util.List)  results[9]
                , (java.util.function.Supplier) context.getValue("proxykey51")
                , (io.quarkus.runtime.LiveReloadConfig)  results[10]
                , (java.util.Optional)  results[11]
                , (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58")
                , (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey59")
                , "/"
                , io.quarkus.runtime.LaunchMode.valueOf("NORMAL")
                , false
                , null
                , (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context.getValue("proxykey152")
                , (io.quarkus.runtime.shutdown.ShutdownConfig)  results[12]
                , (java.util.concurrent.Executor) context.getValue("proxykey48")
        );

    }

}
