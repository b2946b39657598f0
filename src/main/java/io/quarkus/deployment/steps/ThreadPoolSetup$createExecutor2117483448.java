/*
 * Builds the executor recorder from the thread pool configuration. It gives the recorder the
 * shutdown context, the thread factory and the context handler taken from the startup context, and
 * publishes the resulting executor under proxykey48. The Vert.x build task reads that key and
 * casts it to ExecutorService, so this task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] ARRAY) {
        ARRAY[2] = Config.ThreadPoolConfig;
        ARRAY[0] = new ExecutorRecorder((ThreadPoolConfig) ARRAY[2]);
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is looked up by name, so it is always NORMAL here regardless of how the
        // application is started.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object threadFactory = startupContext.getValue("proxykey31");
        Object contextHandler = startupContext.getValue("proxykey28");
        // The value from proxykey31 is cast to ThreadFactory and the value from proxykey28 to
        // ContextHandler. A different type stored under either key throws ClassCastException
        // before setupRunTime runs.
        startupContext.putValue("proxykey48",
                ((ExecutorRecorder) ARRAY[0]).setupRunTime((ShutdownContext) shutdownContext, launchMode,
                        (ThreadFactory) threadFactory, (ContextHandler) contextHandler));
    }
}
