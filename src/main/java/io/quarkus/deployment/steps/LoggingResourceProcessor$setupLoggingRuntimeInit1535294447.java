/*
 * A runtime-init task that sets up logging. It wraps the console runtime config in a RuntimeValue
 * for the recorder's constructor, then calls initializeLogging with the log configs, three empty
 * lists, an empty optional value and the NORMAL launch mode.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.Collections;
import java.util.Optional;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1535294447 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
         startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
         // One slot is enough because only the recorder is kept; every other argument is built
         // inline.
         Object[] slots = new Object[1];
         deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new LoggingSetupRecorder(new RuntimeValue<>(Config.ConsoleRuntimeConfig));
        ((LoggingSetupRecorder) slots[0]).initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, false, null,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                new RuntimeValue<>(Optional.empty()), LaunchMode.valueOf("NORMAL"));
    }
}
