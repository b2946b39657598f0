/*
 * A static-init task that builds a RESTEasy deployment with built-in providers registered and
 * hands it, together with the root path "/", to the standalone recorder's staticInit. The
 * deployment's injector factory is taken from a RuntimeValue that the startup context holds under
 * a string key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import org.jboss.resteasy.spi.InjectorFactory;

public class ResteasyStandaloneBuildStep$staticInit1477358410 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
         startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
         Object[] slots = new Object[3];
         deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new ResteasyStandaloneRecorder(new RuntimeValue<HttpConfiguration>());
        QuarkusResteasyDeployment deployment = new QuarkusResteasyDeployment();
        // The value must already be in the context under this key; if it is absent, the call to
        // getValue on the next line fails with a NullPointerException.
        RuntimeValue injectorFactory = (RuntimeValue) startupContext.getValue("proxykey141");
        deployment.setInjectorFactory((InjectorFactory) injectorFactory.getValue());
        deployment.setRegisterBuiltin(true);
        slots[2] = deployment;
        ((ResteasyStandaloneRecorder) slots[0]).staticInit((QuarkusResteasyDeployment) slots[2], "/");
    }
}
