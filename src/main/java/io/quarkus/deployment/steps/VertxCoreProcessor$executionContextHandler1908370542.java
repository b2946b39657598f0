/*
 * A runtime task that takes the execution context handler from a new Vert.x core recorder and
 * publishes it in the startup context for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$executionContextHandler1908370542 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.executionContextHandler");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] ARRAY) {
        ARRAY[0] = new VertxCoreRecorder();
        // Readers find this value only through this exact key.
        startupContext.putValue("proxykey28", ((VertxCoreRecorder) ARRAY[0]).executionContextHandler());
    }
}
