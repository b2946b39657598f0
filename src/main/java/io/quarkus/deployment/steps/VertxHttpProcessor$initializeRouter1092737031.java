/*
 * Registers routes on two router values held in the startup context. The proxykey58 router, put
 * there by preinitializeRouter, receives the swagger-ui routes, the swagger document routes and
 * two catch-all routes with order 10001. Another router value comes from initializeRouter here and
 * is stored as proxykey150. It receives six health routes, each with a new SmallRye handler and
 * the BLOCKING type. Every route is a BasicRoute given a path and passed to addRoute as a Function
 * with a handler. finalizeRouter later reads proxykey150, so this step runs after
 * preinitializeRouter and before finalizeRouter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Forty-four slots cover indices 0 to 43. Slots 42 and 43 hold the two configs and are
        // filled first so the recorder constructor can read them.
        deploy_0(context, new Object[44]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // Static field link to Config.HttpBuildTimeConfig
        results[42] = ((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) io.quarkus.runtime.generated.Config.HttpBuildTimeConfig);

        // Static field link to Config.HttpConfiguration_2
        results[43] = ((io.quarkus.vertx.http.runtime.HttpConfiguration) io.quarkus.runtime.generated.Config.HttpConfiguration_2);

        // Wraps the runtime HTTP configuration for the recorder constructor, which takes it as a
        // RuntimeValue.
        io.quarkus.runtime.RuntimeValue value = new io.quarkus.runtime.RuntimeValue( (io.quarkus.vertx.http.runtime.HttpConfiguration)  results[43]);

        // Create recorder instance.
        results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)  results[42], value );

        // The swagger-ui routes go to the proxykey58 router with the proxykey67 handler and the
        // NORMAL type. One route covers the bare "/swagger-ui" path and the next covers its
        // wildcard form.
        results[2] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[2]).setPath("/swagger-ui");

        // Slot 3 aliases slot 2. The BasicRoute is cast to Function only at the addRoute call,
        // which takes the route in that form.
        results[3] = results[2];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58")
                , (java.util.function.Function)  results[3]
                , (io.vertx.core.Handler) context.getValue("proxykey67")
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL")
        );

        // With the trailing "*", paths that start with "/swagger-ui" also reach the same
        // proxykey67 handler.
        results[4] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[4]).setPath("/swagger-ui*");

        results[5] = results[4];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58")
                , (java.util.function.Function)  results[5]
                , (io.vertx.core.Handler) context.getValue("proxykey67")
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL")
        );

        // initializeRouter gets the same proxykey51 supplier as in preinitializeRouter, and its
        // result is stored as proxykey150. The health routes below read that key straight back, so
        // this put must stay above them. finalizeRouter later passes proxykey150 to
        // mountFrameworkRouter with the "/q/" prefix.
        context.putValue("proxykey150", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).initializeRouter((java.util.function.Supplier) context.getValue("proxykey51")));

        // Each health route pairs a path with a new SmallRye handler, is added to proxykey150
        // rather than proxykey58, and uses the BLOCKING handler type.
        results[6] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[6]).setPath("/health");

        results[7] = results[6];

        // The handler is created here rather than read from the context, so no other step holds
        // this instance.
        results[8] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();

        results[9] = results[8];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey150")
                , (java.util.function.Function)  results[7]
                , (io.vertx.core.Handler)  results[9]
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")
        );

        // Liveness route, built the same way with its own handler.
        results[10] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[10]).setPath("/health/live");

        results[11] = results[10];

        results[12] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();

        results[13] = results[12];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey150")
                , (java.util.function.Function)  results[11]
                , (io.vertx.core.Handler)  results[13]
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")
        );

        // Readiness route, which, like the other health routes, reaches only proxykey150.
        results[14] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[14]).setPath("/health/ready");

        results[15] = results[14];

        results[16] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();

        results[17] = results[16];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey150")
                , (java.util.function.Function)  results[15]
                , (io.vertx.core.Handler)  results[17]
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")
        );

        // The group path has no trailing "*", so only "/health/group" itself is registered here.
        results[18] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[18]).setPath("/health/group");

        results[19] = results[18];

        results[20] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();

        results[21] = results[20];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey150")
                , (java.util.function.Function)  results[19]
                , (io.vertx.core.Handler)  results[21]
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")
        );

        results[22] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[22]).setPath("/health/well");

        results[23] = results[22];

        results[24] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();

        results[25] = results[24];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey150")
                , (java.util.function.Function)  results[23]
                , (io.vertx.core.Handler)  results[25]
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")
        );

        // This is the last health route; after it, registration returns to the proxykey58 router.
        results[26] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[26]).setPath("/health/started");

        results[27] = results[26];

        results[28] = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();

        results[29] = results[28];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey150")
                , (java.util.function.Function)  results[27]
                , (io.vertx.core.Handler)  results[29]
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")
        );

        // The swagger document routes go to proxykey58 with the proxykey74 handler. The bare
        // "/swagger" path uses BLOCKING, while the ".json", ".yaml" and ".yml" paths use NORMAL.
        results[30] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[30]).setPath("/swagger");

        results[31] = results[30];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58")
                , (java.util.function.Function)  results[31]
                , (io.vertx.core.Handler) context.getValue("proxykey74")
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING")
        );

        // Each document format gets its own exact-path route, and all share the proxykey74
        // handler.
        results[32] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[32]).setPath("/swagger.json");

        results[33] = results[32];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58")
                , (java.util.function.Function)  results[33]
                , (io.vertx.core.Handler) context.getValue("proxykey74")
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL")
        );

        results[34] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[34]).setPath("/swagger.yaml");

        results[35] = results[34];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58")
                , (java.util.function.Function)  results[35]
                , (io.vertx.core.Handler) context.getValue("proxykey74")
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL")
        );

        results[36] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[36]).setPath("/swagger.yml");

        results[37] = results[36];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58")
                , (java.util.function.Function)  results[37]
                , (io.vertx.core.Handler) context.getValue("proxykey74")
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL")
        );

        results[38] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[38]).setPath("/");

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[38]).setOrder(10001);

        results[39] = results[38];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58")
                , (java.util.function.Function)  results[39]
                , (io.vertx.core.Handler) context.getValue("proxykey148")
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL")
        );

        results[40] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[40]).setPath("/*");

        ((io.quarkus.vertx.http.runtime.BasicRoute) results[40]).setOrder(10001);

        results[41] = results[40];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58")
                , (java.util.function.Function)  results[41]
                , (io.vertx.core.Handler) context.getValue("proxykey148")
                , io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL")
        );

    }

}
