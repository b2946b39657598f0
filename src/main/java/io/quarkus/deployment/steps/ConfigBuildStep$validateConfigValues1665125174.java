/*
 * Validates configuration properties at startup by describing eighteen of them and handing the
 * descriptions to the config recorder in one call. Each description gives a property name, a type
 * name (a class name such as java.lang.String or a primitive such as long), an empty list, and
 * either null or a string that fits that type. Each description is written into an even slot and
 * copied by reference into the next odd slot. Only the odd-slot copies go into a HashSet, which is
 * passed to validateConfigProperties as the last step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigBuildStep$validateConfigValues1665125174 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
         startupContext.setCurrentBuildStepName("ConfigBuildStep.validateConfigValues");
         // Slot layout: 0 holds the recorder, 2 through 37 hold the eighteen descriptions two
         // slots each (18 × 2 = 36 slots), and 38 and 39 both reference the set.
         Object[] slots = new Object[40];
         deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new ConfigRecorder();
        // The set is created before any description exists and is filled only after all eighteen
        // are built.
        slots[38] = new HashSet<>();
        // Collections.emptyList returns an immutable empty list, so no description can have
        // elements added to this argument.
        List emptyList = Collections.emptyList();
        // A null fourth argument means this description carries no string value, unlike entries
        // such as the int one below that carry "60".
        slots[2] = new ConfigRecorder.ConfigValidationMetadata("quarkus.mongodb.database", "java.lang.String", emptyList, null);
        // The cast is a no-op on the same reference, so slots[2] and slots[3] point to one object;
        // the set later receives it through slots[3].
        slots[3] = (ConfigRecorder.ConfigValidationMetadata) slots[2];
        emptyList = Collections.emptyList();
        slots[4] = new ConfigRecorder.ConfigValidationMetadata("kogito.jobs-service.backoffRetryMillis", "long", emptyList, null);
        slots[5] = (ConfigRecorder.ConfigValidationMetadata) slots[4];
        emptyList = Collections.emptyList();
        // The first entry with a non-null string, "60", which fits its int type.
        slots[6] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.timeout.seconds", "int", emptyList, "60");
        slots[7] = (ConfigRecorder.ConfigValidationMetadata) slots[6];
        emptyList = Collections.emptyList();
        slots[8] = new ConfigRecorder.ConfigValidationMetadata("kogito.jobs-service.loadJobIntervalInMinutes", "long", emptyList, null);
        slots[9] = (ConfigRecorder.ConfigValidationMetadata) slots[8];
        emptyList = Collections.emptyList();
        slots[10] = new ConfigRecorder.ConfigValidationMetadata("kogito.jobs-service.maxIntervalLimitToRetryMillis", "long", emptyList, null);
        slots[11] = (ConfigRecorder.ConfigValidationMetadata) slots[10];
        emptyList = Collections.emptyList();
        // The boolean entries carry either null, "false" or "true" as their string.
        slots[12] = new ConfigRecorder.ConfigValidationMetadata("smallrye-messaging-strict-binding", "boolean", emptyList, "false");
        slots[13] = (ConfigRecorder.ConfigValidationMetadata) slots[12];
        emptyList = Collections.emptyList();
        slots[14] = new ConfigRecorder.ConfigValidationMetadata("smallrye.messaging.emitter.default-buffer-size", "int", emptyList, "128");
        slots[15] = (ConfigRecorder.ConfigValidationMetadata) slots[14];
        emptyList = Collections.emptyList();
        slots[16] = new ConfigRecorder.ConfigValidationMetadata("kogito.jobs-service.forceExecuteExpiredJobs", "boolean", emptyList, null);
        slots[17] = (ConfigRecorder.ConfigValidationMetadata) slots[16];
        emptyList = Collections.emptyList();
        slots[18] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.context.propagation", "boolean", emptyList, "false");
        slots[19] = (ConfigRecorder.ConfigValidationMetadata) slots[18];
        emptyList = Collections.emptyList();
        slots[20] = new ConfigRecorder.ConfigValidationMetadata("smallrye.faulttolerance.mp-compatibility", "boolean", emptyList, "true");
        slots[21] = (ConfigRecorder.ConfigValidationMetadata) slots[20];
        emptyList = Collections.emptyList();
        slots[22] = new ConfigRecorder.ConfigValidationMetadata("MP_Fault_Tolerance_Metrics_Enabled", "boolean", emptyList, "true");
        slots[23] = (ConfigRecorder.ConfigValidationMetadata) slots[22];
        emptyList = Collections.emptyList();
        slots[24] = new ConfigRecorder.ConfigValidationMetadata("mp.messaging.emitter.default-buffer-size", "int", emptyList, "128");
        slots[25] = (ConfigRecorder.ConfigValidationMetadata) slots[24];
        emptyList = Collections.emptyList();
        slots[26] = new ConfigRecorder.ConfigValidationMetadata("kogito.jobs-service.schedulerChunkInMinutes", "long", emptyList, null);
        slots[27] = (ConfigRecorder.ConfigValidationMetadata) slots[26];
        emptyList = Collections.emptyList();
        // String-typed entries can carry arbitrary text, here "rootCause".
        slots[28] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.uncheckedExceptionDataStyle", "java.lang.String", emptyList, "rootCause");
        slots[29] = (ConfigRecorder.ConfigValidationMetadata) slots[28];
        emptyList = Collections.emptyList();
        slots[30] = new ConfigRecorder.ConfigValidationMetadata("kogito.jobs-service.loadJobFromCurrentTimeIntervalInMinutes", "long", emptyList, null);
        slots[31] = (ConfigRecorder.ConfigValidationMetadata) slots[30];
        emptyList = Collections.emptyList();
        slots[32] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.emptyChecksOutcome", "java.lang.String", emptyList, "UP");
        slots[33] = (ConfigRecorder.ConfigValidationMetadata) slots[32];
        emptyList = Collections.emptyList();
        // The string here is a full URL rather than a bare word or number.
        slots[34] = new ConfigRecorder.ConfigValidationMetadata("kogito.service.url", "java.lang.String", emptyList, "http://localhost:8080");
        slots[35] = (ConfigRecorder.ConfigValidationMetadata) slots[34];
        emptyList = Collections.emptyList();
        // The last description; its odd-slot copy, slots[37], is the last one added to the set.
        slots[36] = new ConfigRecorder.ConfigValidationMetadata("quarkus.http.proxy.enable-forwarded-prefix", "boolean", emptyList, null);
        slots[37] = (ConfigRecorder.ConfigValidationMetadata) slots[36];
        // set is the same HashSet created in slots[38].
        HashSet set = (HashSet) slots[38];
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[3]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[5]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[7]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[9]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[11]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[13]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[15]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[17]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[19]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[21]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[23]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[25]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[27]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[29]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[31]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[33]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[35]);
        ((Collection) set).add((ConfigRecorder.ConfigValidationMetadata) slots[37]);
        // slots[39] and slots[38] now reference one set, which metadataSet reads back.
        slots[39] = set;
        HashSet metadataSet = (HashSet) slots[39];
        ((ConfigRecorder) slots[0]).validateConfigProperties((Set) metadataSet);
    }
}
