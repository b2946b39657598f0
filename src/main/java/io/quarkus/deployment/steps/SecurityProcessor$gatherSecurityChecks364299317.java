/*
 * Builds the security checks for four interceptor classes at startup and registers them through
 * one SecurityCheckRecorder. deploy names the build step, allocates the slot array and hands both
 * to deploy_0. deploy_0 asks the recorder for two checks each of roles-allowed, permit-all,
 * authenticated and deny-all, and puts each check into the StartupContext under its own key. It
 * then gets a builder, adds one entry per interceptor class for both "<init>" and "intercept",
 * fetching each check and the builder back from the context by key, and finally calls create on
 * the builder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    /**
     * Runs the whole step in one call; the slot array is local to this call and is not kept after
     * deploy_0 returns.
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Sized so that fixed indexes up to 11 can be used for the recorder and the per-entry
        // parameter arrays.
        Object[] slots = new Object[12];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // The only recorder instance; slot 0 is read back for every later call, so all checks and
        // builder entries go through this one object.
        Object recorder = new SecurityCheckRecorder();
        slots[0] = recorder;
        String[] initRoles = new String[1];
        initRoles[0] = "";
        slots[2] = initRoles;
        // The check is put into the context instead of being used directly, because addMethod
        // later reads it back by the same key.
        Object initRolesCheck = ((SecurityCheckRecorder) slots[0]).rolesAllowed((String[]) slots[2]);
        context.putValue("proxykey77", initRolesCheck);
        String[] interceptRoles = new String[1];
        interceptRoles[0] = "";
        slots[3] = interceptRoles;
        // A second, separate roles-allowed check with the same one-element roles content; it is
        // paired with the intercept entry, while the first is paired with the "<init>" entry.
        Object interceptRolesCheck = ((SecurityCheckRecorder) slots[0]).rolesAllowed((String[]) slots[3]);
        context.putValue("proxykey78", interceptRolesCheck);
        // The permit-all, authenticated and deny-all checks below also come in pairs, one for
        // "<init>" and one for "intercept" of the matching interceptor.
        Object permitAllInitCheck = ((SecurityCheckRecorder) slots[0]).permitAll();
        context.putValue("proxykey79", permitAllInitCheck);
        Object permitAllInterceptCheck = ((SecurityCheckRecorder) slots[0]).permitAll();
        context.putValue("proxykey80", permitAllInterceptCheck);
        Object authenticatedInitCheck = ((SecurityCheckRecorder) slots[0]).authenticated();
        context.putValue("proxykey81", authenticatedInitCheck);
        Object authenticatedInterceptCheck = ((SecurityCheckRecorder) slots[0]).authenticated();
        context.putValue("proxykey82", authenticatedInterceptCheck);
        Object denyAllInitCheck = ((SecurityCheckRecorder) slots[0]).denyAll();
        context.putValue("proxykey83", denyAllInitCheck);
        Object denyAllInterceptCheck = ((SecurityCheckRecorder) slots[0]).denyAll();
        context.putValue("proxykey84", denyAllInterceptCheck);
        // Every addMethod call and the final create read the builder from this key, so it has to
        // be stored before the first addMethod.
        Object builder = ((SecurityCheckRecorder) slots[0]).newBuilder();
        context.putValue("proxykey86", builder);
        String[] denyAllInterceptParams = new String[1];
        // The parameter list names the type of the single parameter of intercept, so the entry
        // matches that one overload.
        denyAllInterceptParams[0] = "javax.interceptor.InvocationContext";
        slots[4] = denyAllInterceptParams;
        ((SecurityCheckRecorder) slots[0]).addMethod((RuntimeValue) context.getValue("proxykey86"),
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", (String[]) slots[4],
                (SecurityCheck) context.getValue("proxykey84"));
        // An empty parameter array selects the no-argument constructor, recorded under the name
        // "<init>".
        String[] denyAllInitParams = new String[0];
        slots[5] = denyAllInitParams;
        ((SecurityCheckRecorder) slots[0]).addMethod((RuntimeValue) context.getValue("proxykey86"),
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", (String[]) slots[5],
                (SecurityCheck) context.getValue("proxykey83"));
        // Entries need not follow the order the checks were created in; each fetches its own check
        // by key, here the first roles-allowed check.
        String[] rolesAllowedInitParams = new String[0];
        slots[6] = rolesAllowedInitParams;
        ((SecurityCheckRecorder) slots[0]).addMethod((RuntimeValue) context.getValue("proxykey86"),
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", (String[]) slots[6],
                (SecurityCheck) context.getValue("proxykey77"));
        String[] rolesAllowedInterceptParams = new String[1];
        rolesAllowedInterceptParams[0] = "javax.interceptor.InvocationContext";
        slots[7] = rolesAllowedInterceptParams;
        ((SecurityCheckRecorder) slots[0]).addMethod((RuntimeValue) context.getValue("proxykey86"),
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", (String[]) slots[7],
                (SecurityCheck) context.getValue("proxykey78"));
        String[] authenticatedInitParams = new String[0];
        slots[8] = authenticatedInitParams;
        ((SecurityCheckRecorder) slots[0]).addMethod((RuntimeValue) context.getValue("proxykey86"),
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", (String[]) slots[8],
                (SecurityCheck) context.getValue("proxykey81"));
        String[] authenticatedInterceptParams = new String[1];
        authenticatedInterceptParams[0] = "javax.interceptor.InvocationContext";
        slots[9] = authenticatedInterceptParams;
        ((SecurityCheckRecorder) slots[0]).addMethod((RuntimeValue) context.getValue("proxykey86"),
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", (String[]) slots[9],
                (SecurityCheck) context.getValue("proxykey82"));
        String[] permitAllInitParams = new String[0];
        slots[10] = permitAllInitParams;
        ((SecurityCheckRecorder) slots[0]).addMethod((RuntimeValue) context.getValue("proxykey86"),
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", (String[]) slots[10],
                (SecurityCheck) context.getValue("proxykey79"));
        // Last entry; after it the builder is passed to create, so any entry added after that call
        // would not be part of what create builds.
        String[] permitAllInterceptParams = new String[1];
        permitAllInterceptParams[0] = "javax.interceptor.InvocationContext";
        slots[11] = permitAllInterceptParams;
        ((SecurityCheckRecorder) slots[0]).addMethod((RuntimeValue) context.getValue("proxykey86"),
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", (String[]) slots[11],
                (SecurityCheck) context.getValue("proxykey80"));
        ((SecurityCheckRecorder) slots[0]).create((RuntimeValue) context.getValue("proxykey86"));
    }
}
