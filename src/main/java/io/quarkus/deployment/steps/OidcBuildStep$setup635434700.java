/*
 * Runs the main OIDC setup at startup. It passes OidcConfig, the value stored under proxykey51,
 * and TlsConfig to the recorder's setup method, then stores the result under proxykey64.
 * proxykey51 is the same key read by the token-cache and RESTEasy boot tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup635434700 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
         startupContext.setCurrentBuildStepName("OidcBuildStep.setup");
         Object[] slots = new Object[4];
         deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new OidcRecorder();
        slots[2] = Config.OidcConfig;
        slots[3] = Config.TlsConfig;
        OidcConfig oidcConfig = (OidcConfig) slots[2];
        Object supplier = startupContext.getValue("proxykey51");
        TlsConfig tlsConfig = (TlsConfig) slots[3];
        // The unchecked cast to Supplier succeeds for null or any Supplier, and raises
        // ClassCastException for anything else.
        startupContext.putValue("proxykey64", ((OidcRecorder) slots[0]).setup(oidcConfig, (Supplier) supplier, tlsConfig));
    }
}
