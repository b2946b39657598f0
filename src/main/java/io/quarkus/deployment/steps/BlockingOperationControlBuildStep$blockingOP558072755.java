/*
 * A startup task that puts the Vert.x core blocking-operation detector into a one-element list and
 * hands that list to the blocking-operation recorder's control method.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] ARRAY) {
        // Slot 0 holds the recorder and slot 1 the detector list, which is then passed to the
        // recorder.
        ARRAY[0] = new BlockingOperationRecorder();
        ARRAY[1] = new ArrayList(1);
        ((List) ARRAY[1]).add(new VertxCoreRecorder().detector());
        ((BlockingOperationRecorder) ARRAY[0]).control((List) ARRAY[1]);
    }
}
