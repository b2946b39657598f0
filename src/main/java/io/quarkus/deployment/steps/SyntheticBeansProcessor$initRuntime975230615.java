/*
 * Builds two router suppliers from values that earlier startup tasks stored in the shared startup
 * context, and publishes them back into it. It then collects twelve context values into one map
 * and passes that map to the recorder's runtime supplier-bean setup. It reads keys written by
 * other tasks, such as proxykey51, proxykey54 and proxykey55 from the Vert.x build task. It must
 * therefore run after those tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // The four slots are scratch storage. Slot 0 holds the recorder and slots 2 and 3 hold the
        // same map. Slot 1 is never written and stays null.
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] ARRAY) {
        ARRAY[0] = new ArcRecorder();
        // The value under proxykey58 is cast to RuntimeValue, so whichever task stored it must
        // have stored a RuntimeValue, or the cast throws ClassCastException.
        Object filterValue = startupContext.getValue("proxykey58");
        // The suppliers published under proxykey116 and proxykey117 are read back below as the two
        // Router map entries. These puts must come before the map is filled, or those entries
        // would hold whatever the context held before.
        startupContext.putValue("proxykey116",
                ((ArcRecorder) ARRAY[0]).createSupplier((RuntimeValue) filterValue));
        startupContext.putValue("proxykey117",
                ((ArcRecorder) ARRAY[0]).createSupplier((RuntimeValue) startupContext.getValue("proxykey59")));
        // Each entry pairs a fixed string key with a value published by an earlier task. Only the
        // command-line entry uses a context key that is not a proxy key.
        ARRAY[2] = new HashMap<>();
        ((Map<String, Object>) ARRAY[2]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                startupContext.getValue("proxykey55"));
        ((Map<String, Object>) ARRAY[2]).put("io_quarkus_mongodb_reactive_ReactiveMongoClient_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                startupContext.getValue("proxykey88"));
        ((Map<String, Object>) ARRAY[2]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey51"));
        ((Map<String, Object>) ARRAY[2]).put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey117"));
        ((Map<String, Object>) ARRAY[2]).put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey72"));
        ((Map<String, Object>) ARRAY[2]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey53"));
        ((Map<String, Object>) ARRAY[2]).put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey116"));
        ((Map<String, Object>) ARRAY[2]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey17"));
        ((Map<String, Object>) ARRAY[2]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((Map<String, Object>) ARRAY[2]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                startupContext.getValue("proxykey54"));
        ((Map<String, Object>) ARRAY[2]).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey64"));
        ((Map<String, Object>) ARRAY[2]).put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey62"));
        // Slot 3 refers to the same map as slot 2, not a copy, so the recorder receives every
        // entry put above.
        ARRAY[3] = ARRAY[2];
        ((ArcRecorder) ARRAY[0]).initRuntimeSupplierBeans((Map) ARRAY[3]);
    }
}
