/*
 * Creates the dependency-injection container and then initializes the bean container, passing
 * values between the two steps through the shared startup context. The recorder builds the
 * container from the shutdown context and stores it under proxykey136. The container is then read
 * back and passed to initBeanContainer along with a one-element listener list, whose single entry
 * is the value stored under proxykey43; the result is stored under proxykey138. The
 * setupAuthenticationMechanisms task stores proxykey43, so it must run before this one for the
 * list to carry that value.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArcProcessor$generateResources1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
         startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
         Object[] slots = new Object[4];
         deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        // The try block sends every throwable from the recorder calls, checked ones included,
        // through rethrow, so deploy needs no throws clause.
        try {
            slots[0] = new ArcRecorder();
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            ArcRecorder recorder = (ArcRecorder) slots[0];
            // The container is put into the context before its next use, so it stays readable
            // under proxykey136 by anything that runs later.
            startupContext.putValue("proxykey136", recorder.getContainer((ShutdownContext) shutdownContext));
            // Sized for exactly one element, because exactly one listener is added below.
            slots[2] = new ArrayList<>(1);
            List list = (List) slots[2];
            Object permissions = startupContext.getValue("proxykey43");
            ((Collection) list).add(permissions);
            slots[3] = list;
            Object container = startupContext.getValue("proxykey136");
            List listeners = (List) slots[3];
            // listeners is the same list object as slots[2], so it holds the single proxykey43
            // value.
            startupContext.putValue("proxykey138", recorder.initBeanContainer((ArcContainer) container, listeners));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
