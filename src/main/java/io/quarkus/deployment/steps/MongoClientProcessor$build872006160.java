/*
 * Creates the MongoDB client support supplier at startup. It calls mongoClientSupportSupplier with
 * two new empty lists and false, and stores the result under proxykey70 in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class MongoClientProcessor$build872006160 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
         startupContext.setCurrentBuildStepName("MongoClientProcessor.build");
         Object[] slots = new Object[6];
         deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new MongoClientRecorder();
        // Two separate ArrayList instances are created, so the two arguments never share one list;
        // slots[3] and slots[5] are the same references as slots[2] and slots[4].
        slots[2] = new ArrayList<>();
        slots[3] = (List) slots[2];
        slots[4] = new ArrayList<>();
        slots[5] = (List) slots[4];
        List firstList = (List) slots[3];
        List secondList = (List) slots[5];
        startupContext.putValue("proxykey70", ((MongoClientRecorder) slots[0]).mongoClientSupportSupplier(firstList, secondList, false));
    }
}
