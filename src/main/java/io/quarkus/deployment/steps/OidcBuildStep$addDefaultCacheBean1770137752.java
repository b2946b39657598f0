/*
 * Sets up the OIDC token cache at startup. It passes OidcConfig and the value stored under
 * proxykey51 to setupTokenCache, then stores the result under proxykey62.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
         startupContext.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
         Object[] slots = new Object[3];
         deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new OidcRecorder();
        slots[2] = Config.OidcConfig;
        OidcConfig oidcConfig = (OidcConfig) slots[2];
        // The value is cast to Supplier at the call; a non-Supplier under this key raises
        // ClassCastException, while null passes the cast unchanged.
        Object supplier = startupContext.getValue("proxykey51");
        startupContext.putValue("proxykey62", ((OidcRecorder) slots[0]).setupTokenCache(oidcConfig, (Supplier) supplier));
    }
}
