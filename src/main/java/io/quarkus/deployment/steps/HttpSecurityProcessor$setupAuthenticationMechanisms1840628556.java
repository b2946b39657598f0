/*
 * Registers HTTP security handlers and policies at startup through one HttpSecurityRecorder, built
 * with an empty RuntimeValue and the build-time HTTP config. It stores the result of
 * authenticationMechanismHandler(true) under proxykey35 and the permission-check handler under
 * proxykey41. It then builds a map from the names authenticated, deny and permit to suppliers,
 * each supplier holding one new policy instance. It passes the config and that map to
 * initPermissions and stores the result under proxykey43, which the ArcProcessor generateResources
 * task reads into its listener list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
         startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
         Object[] slots = new Object[18];
         deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[17] = Config.HttpBuildTimeConfig;
        // Created with no argument, so unlike initBasicAuth this recorder gets no runtime HTTP
        // configuration inside its RuntimeValue.
        RuntimeValue runtimeValue = new RuntimeValue<>();
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) slots[17];
        slots[0] = new HttpSecurityRecorder(runtimeValue, buildTimeConfig);
        HttpSecurityRecorder recorder = (HttpSecurityRecorder) slots[0];
        // Both handlers are stored before the policy map is built, so they do not depend on the
        // permissions set up below.
        startupContext.putValue("proxykey35", recorder.authenticationMechanismHandler(true));
        startupContext.putValue("proxykey41", recorder.permissionCheckHandler());
        slots[2] = Config.HttpBuildTimeConfig;
        slots[15] = new HashMap<>();
        // Each policy follows the same pattern: create an empty SupplierImpl, create the policy,
        // then call setValue so the supplier returns that one instance.
        slots[5] = new SupplierImpl<>();
        slots[3] = new AuthenticatedHttpSecurityPolicy();
        slots[4] = (AuthenticatedHttpSecurityPolicy) slots[3];
        SupplierImpl authenticatedSupplier = (SupplierImpl) slots[5];
        authenticatedSupplier.setValue((AuthenticatedHttpSecurityPolicy) slots[4]);
        slots[6] = authenticatedSupplier;
        slots[9] = new SupplierImpl<>();
        slots[7] = new DenySecurityPolicy();
        slots[8] = (DenySecurityPolicy) slots[7];
        SupplierImpl denySupplier = (SupplierImpl) slots[9];
        denySupplier.setValue((DenySecurityPolicy) slots[8]);
        slots[10] = denySupplier;
        slots[13] = new SupplierImpl<>();
        slots[11] = new PermitSecurityPolicy();
        slots[12] = (PermitSecurityPolicy) slots[11];
        SupplierImpl permitSupplier = (SupplierImpl) slots[13];
        permitSupplier.setValue((PermitSecurityPolicy) slots[12]);
        slots[14] = permitSupplier;
        // policies is the HashMap from slots[15], created empty above.
        HashMap policies = (HashMap) slots[15];
        ((Map) policies).put("authenticated", (SupplierImpl) slots[6]);
        ((Map) policies).put("deny", (SupplierImpl) slots[10]);
        ((Map) policies).put("permit", (SupplierImpl) slots[14]);
        slots[16] = policies;
        // slots[2] holds the build-time config read again from Config.HttpBuildTimeConfig, and
        // slots[16] is the same map filled above.
        startupContext.putValue("proxykey43", recorder.initPermissions((HttpBuildTimeConfig) slots[2], (Map) (HashMap) slots[16]));
    }
}
