/*
 * Sets up context propagation at startup from an executor service stored in the startup context
 * under a key, together with the ShutdownContext. It then has the recorder build a managed
 * executor from the same executor and stores the result under another key, so later steps can read
 * it from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        Object recorder = new SmallRyeContextPropagationRecorder();
        slots[0] = recorder;
        ((SmallRyeContextPropagationRecorder) slots[0]).configureRuntime(
                (ExecutorService) context.getValue("proxykey48"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        Object managedExecutor = ((SmallRyeContextPropagationRecorder) slots[0])
                .initializeManagedExecutor((ExecutorService) context.getValue("proxykey48"));
        // Stored under a key instead of being returned, so other tasks can find it in the shared
        // context.
        context.putValue("proxykey53", managedExecutor);
    }
}
