/*
 * Sets up HTTP basic authentication at startup. It builds an HttpSecurityRecorder from the runtime
 * HTTP configuration, wrapped in a RuntimeValue, plus the build-time HTTP config, then calls
 * setupBasicAuth with that build-time config and stores the result under proxykey17 in the startup
 * context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth1881575400 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
         startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
         Object[] slots = new Object[5];
         deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[3] = Config.HttpConfiguration_2;
        slots[4] = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = (HttpConfiguration) slots[3];
        // The recorder takes the runtime configuration as a RuntimeValue, so it is wrapped here
        // rather than passed directly.
        RuntimeValue runtimeValue = new RuntimeValue<>(httpConfiguration);
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) slots[4];
        slots[0] = new HttpSecurityRecorder(runtimeValue, buildTimeConfig);
        // This reads the same static field as slots[4], so the constructor and setupBasicAuth both
        // see the Config.HttpBuildTimeConfig value current at each read.
        slots[2] = Config.HttpBuildTimeConfig;
        HttpBuildTimeConfig basicAuthConfig = (HttpBuildTimeConfig) slots[2];
        startupContext.putValue("proxykey17", ((HttpSecurityRecorder) slots[0]).setupBasicAuth(basicAuthConfig));
    }
}
