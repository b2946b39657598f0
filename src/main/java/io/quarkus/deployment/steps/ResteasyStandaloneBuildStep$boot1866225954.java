/*
 * Boots standalone RESTEasy on the HTTP layer at startup. The recorder is built from the runtime
 * HTTP configuration wrapped in a RuntimeValue. A new ResteasyVertxConfig with responseBufferSize
 * set to 8191 is passed to vertxRequestHandler, together with the values stored under proxykey51
 * and proxykey48. The handler is stored under proxykey148, and only then is start called with the
 * shutdown context and false.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1866225954 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
         startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
         Object[] slots = new Object[5];
         deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[4] = Config.HttpConfiguration_2;
        HttpConfiguration httpConfiguration = (HttpConfiguration) slots[4];
        RuntimeValue runtimeValue = new RuntimeValue<>(httpConfiguration);
        slots[0] = new ResteasyStandaloneRecorder(runtimeValue);
        // Only responseBufferSize is assigned here; every other field keeps what the no-argument
        // constructor leaves.
        slots[2] = new ResteasyVertxConfig();
        ResteasyVertxConfig vertxConfig = (ResteasyVertxConfig) slots[2];
        vertxConfig.responseBufferSize = 8191;
        slots[3] = vertxConfig;
        // proxykey51 is the same key the OIDC tasks read; it is cast to Supplier at the call
        // below.
        Object supplier = startupContext.getValue("proxykey51");
        // Cast to Executor at the call; null passes the cast, while any other type raises
        // ClassCastException.
        Object executor = startupContext.getValue("proxykey48");
        ResteasyVertxConfig handlerConfig = (ResteasyVertxConfig) slots[3];
        ResteasyStandaloneRecorder recorder = (ResteasyStandaloneRecorder) slots[0];
        startupContext.putValue("proxykey148", recorder.vertxRequestHandler((Supplier) supplier, (Executor) executor, handlerConfig));
        // The shutdown context is read by its class-name key, the same key
        // ArcProcessor.generateResources uses.
        recorder.start((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), false);
    }
}
