/*
 * Collects two values published by earlier startup tasks into a map and passes it to the
 * recorder's static-init supplier-bean setup. Those values are read from proxykey114 and
 * proxykey70.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] ARRAY) {
        ARRAY[0] = new ArcRecorder();
        // The values come from proxykey114 and proxykey70, so the tasks that put those keys must
        // run first.
        ARRAY[2] = new HashMap<>();
        ((Map<String, Object>) ARRAY[2]).put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey114"));
        ((Map<String, Object>) ARRAY[2]).put("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey70"));
        // Slot 3 refers to the same map as slot 2, so the recorder gets both entries.
        ARRAY[3] = ARRAY[2];
        ((ArcRecorder) ARRAY[0]).initStaticSupplierBeans((Map) ARRAY[3]);
    }
}
