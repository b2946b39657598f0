/*
 * Creates an OpenApiRecorder around the HTTP configuration and stores two of its results in the
 * startup context: a security filter supplier and a handler built from the OpenAPI runtime
 * configuration. Each result goes under its own key, where later steps can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class SmallRyeOpenApiProcessor$handler839556836 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[3] = Config.HttpConfiguration_2;
        // The recorder's constructor takes the configuration wrapped in a RuntimeValue, not the
        // bare object.
        RuntimeValue httpConfiguration = new RuntimeValue((HttpConfiguration) slots[3]);
        Object recorder = new OpenApiRecorder(httpConfiguration);
        slots[0] = recorder;
        // Called with a null argument; whatever the recorder returns is stored as it is, under its
        // key.
        Object securityFilterSupplier = ((OpenApiRecorder) slots[0]).autoSecurityFilterSupplier(null);
        context.putValue("proxykey72", securityFilterSupplier);
        slots[2] = Config.OpenApiRuntimeConfig;
        // Uses the same recorder instance, now with the runtime configuration read from the Config
        // holder.
        Object handler = ((OpenApiRecorder) slots[0]).handler((OpenApiRuntimeConfig) slots[2]);
        context.putValue("proxykey74", handler);
    }
}
