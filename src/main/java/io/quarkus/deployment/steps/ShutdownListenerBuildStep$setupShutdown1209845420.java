/*
 * Creates a ShutdownRecorder from the shutdown configuration and gives it a list of two listeners:
 * a new ShutdownReadinessListener followed by a value read from the startup context under its key.
 * The list keeps the order in which the two are added.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] slots = new Object[7];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // The configuration comes from the Config holder and is passed to the recorder's
        // constructor.
        slots[6] = Config.ShutdownConfig;
        Object recorder = new ShutdownRecorder((ShutdownConfig) slots[6]);
        slots[0] = recorder;
        // Capacity 2 matches the two add calls.
        Object listeners = new ArrayList(2);
        slots[4] = listeners;
        Object readinessListener = new ShutdownReadinessListener();
        slots[2] = readinessListener;
        slots[3] = (ShutdownReadinessListener) slots[2];
        ((Collection) slots[4]).add((ShutdownReadinessListener) slots[3]);
        ((Collection) slots[4]).add(context.getValue("proxykey152"));
        // The same list object, viewed as a List so it can be passed to setListeners.
        slots[5] = (List) slots[4];
        ((ShutdownRecorder) slots[0]).setListeners((List) slots[5]);
    }
}
