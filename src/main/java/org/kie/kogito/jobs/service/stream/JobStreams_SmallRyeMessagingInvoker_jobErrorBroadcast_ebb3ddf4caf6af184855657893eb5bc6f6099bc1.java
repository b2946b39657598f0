/*
 * Calls jobErrorBroadcast on the JobStreams bean with the first argument cast to
 * JobExecutionResponse, and returns its result, which is that same response object.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;

public class JobStreams_SmallRyeMessagingInvoker_jobErrorBroadcast_ebb3ddf4caf6af184855657893eb5bc6f6099bc1 implements Invoker {

    private final JobStreams beanInstance;

    public JobStreams_SmallRyeMessagingInvoker_jobErrorBroadcast_ebb3ddf4caf6af184855657893eb5bc6f6099bc1(Object beanInstance) {
        this.beanInstance = (JobStreams) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        return beanInstance.jobErrorBroadcast((org.kie.kogito.jobs.service.model.JobExecutionResponse) args[0]);
    }
}
