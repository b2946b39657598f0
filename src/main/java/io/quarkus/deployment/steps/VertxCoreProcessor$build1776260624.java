/*
 * Configures the Vert.x instance from its configuration, the NORMAL launch mode, the shutdown
 * context, an empty customizer list and the executor from proxykey48. It publishes the result
 * under proxykey51, then publishes main and boss suppliers under proxykey54 and proxykey55. The
 * runtime supplier-bean task reads all three keys, so this task must run after thread pool setup
 * and before that task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] ARRAY) {
        ARRAY[0] = new VertxCoreRecorder();
        ARRAY[2] = Config.VertxConfiguration;
        // The customizer list starts empty and nothing is added to it. Slot 4 and the local
        // variable refer to this same list.
        ARRAY[3] = new ArrayList<>();
        ARRAY[4] = ARRAY[3];
        VertxConfiguration configuration = (VertxConfiguration) ARRAY[2];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        List customizers = (List) ARRAY[4];
        // This is the executor published by the thread pool setup task, and it must be an
        // ExecutorService for the cast to pass.
        Object executor = startupContext.getValue("proxykey48");
        startupContext.putValue("proxykey51",
                ((VertxCoreRecorder) ARRAY[0]).configureVertx(configuration, launchMode,
                        (ShutdownContext) shutdownContext, customizers, (ExecutorService) executor));
        // The main and boss suppliers are requested after configureVertx, on the same recorder
        // instance.
        startupContext.putValue("proxykey54", ((VertxCoreRecorder) ARRAY[0]).mainSupplier());
        startupContext.putValue("proxykey55", ((VertxCoreRecorder) ARRAY[0]).bossSupplier());
    }
}
