/*
 * Creates a reactive MongoDB client supplier at startup. It passes the literal client name
 * "<default>" and the MongodbConfig read from Config to the recorder, then stores the result under
 * proxykey88.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.mongodb.runtime.MongodbConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class MongoClientProcessor$generateClientBeans1756432087 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
         startupContext.setCurrentBuildStepName("MongoClientProcessor.generateClientBeans");
         Object[] slots = new Object[3];
         deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new MongoClientRecorder();
        // The config object is read from the static Config field when this task runs, not when it
        // is constructed.
        slots[2] = Config.MongodbConfig;
        MongodbConfig mongodbConfig = (MongodbConfig) slots[2];
        startupContext.putValue("proxykey88", ((MongoClientRecorder) slots[0]).reactiveMongoClientSupplier("<default>", mongodbConfig));
    }
}
