/*
 * A startup task that asks ArcRecorder to handle the lifecycle events. It passes the shutdown
 * context kept in the startup context, the NORMAL launch mode and false.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] ARRAY) {
        ARRAY[0] = new ArcRecorder();
        // The shutdown context is looked up under its fully qualified class name as the key.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        ((ArcRecorder) ARRAY[0]).handleLifecycleEvents((ShutdownContext) shutdownContext, LaunchMode.valueOf("NORMAL"), false);
    }
}
