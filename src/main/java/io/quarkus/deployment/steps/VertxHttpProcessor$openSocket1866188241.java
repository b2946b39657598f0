/*
 * Starts the HTTP server through a new VertxHttpRecorder built from the build-time and runtime
 * HTTP configs. startServer receives the proxykey51 and proxykey19 suppliers, the shutdown context
 * stored under the ShutdownContext class name, NORMAL launch mode, an empty list and three boolean
 * flags.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // Any Throwable from startServer or the casts leaves through sneakyThrow unchanged, so
        // deploy_0 needs no throws clause.
        try{
        // Static field link to Config.HttpBuildTimeConfig
        results[4] = ((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) io.quarkus.runtime.generated.Config.HttpBuildTimeConfig);

        // Static field link to Config.HttpConfiguration_2
        results[5] = ((io.quarkus.vertx.http.runtime.HttpConfiguration) io.quarkus.runtime.generated.Config.HttpConfiguration_2);

        io.quarkus.runtime.RuntimeValue value = new io.quarkus.runtime.RuntimeValue( (io.quarkus.vertx.http.runtime.HttpConfiguration)  results[5]);

        // Create recorder instance.
        results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)  results[4], value );

        // A new empty ArrayList, aliased in slot 3, is the list argument to startServer.
        results[2] = new java.util.ArrayList();

        results[3] = results[2];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).startServer(
            (java.util.function.Supplier) context.getValue("proxykey51")
            , (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")
            , io.quarkus.runtime.LaunchMode.valueOf("NORMAL")
            , false
            , true
            , (java.util.function.Supplier) context.getValue("proxykey19")
            , (java.util.List)  results[3]
            , false
        );
        }catch (Throwable t){throw sneakyThrow(t);}
    }


    // Rethrows checked exceptions without declaring them
    @SuppressWarnings ("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable t) throws T {
        // The cast to T is erased at runtime, so t itself is thrown whether it is checked or not.
        // The RuntimeException return type only lets callers write throw sneakyThrow(t), and the
        // method never returns.
        throw (T)t;
    }
}
