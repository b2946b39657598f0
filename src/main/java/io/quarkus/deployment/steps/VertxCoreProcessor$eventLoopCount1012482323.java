/*
 * Computes the event loop thread count from the Vert.x configuration through the recorder and
 * publishes it under proxykey19. It reads no other value from the startup context, so it does not
 * depend on keys published by the other tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] ARRAY) {
        ARRAY[0] = new VertxCoreRecorder();
        ARRAY[2] = Config.VertxConfiguration;
        startupContext.putValue("proxykey19",
                ((VertxCoreRecorder) ARRAY[0]).calculateEventLoopThreads((VertxConfiguration) ARRAY[2]));
    }
}
