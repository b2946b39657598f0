/*
 * A static-init task that gives the context-propagation recorder its context providers and manager
 * extensions. It builds two lists, one with the RESTEasy and ArC context providers and one with
 * the Mutiny extension. It keeps them in slots 1 and 2, beside the recorder in slot 0, and passes
 * both lists to configureStaticInit.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic1062395712 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new SmallRyeContextPropagationRecorder();
        // Providers are added RESTEasy first, then ArC, and the list keeps that order for the
        // recorder.
        List providers = new ArrayList(2);
        providers.add(new ResteasyContextProvider());
        providers.add(new ArcContextProvider());
        slots[1] = providers;
        List extensions = new ArrayList(1);
        extensions.add(new MutinyContextManagerExtension());
        slots[2] = extensions;
        ((SmallRyeContextPropagationRecorder) slots[0]).configureStaticInit((List) slots[1], (List) slots[2]);
    }
}
