/*
 * Calls jobSuccessBroadcast on the JobStreams bean with the first argument cast to
 * JobExecutionResponse, and returns its result, which is that same response object.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;

public class JobStreams_SmallRyeMessagingInvoker_jobSuccessBroadcast_113eeb1565107a02d9675b0171e3690d273e3b9a implements Invoker {

    private final JobStreams beanInstance;

    public JobStreams_SmallRyeMessagingInvoker_jobSuccessBroadcast_113eeb1565107a02d9675b0171e3690d273e3b9a(Object beanInstance) {
        this.beanInstance = (JobStreams) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        return beanInstance.jobSuccessBroadcast((org.kie.kogito.jobs.service.model.JobExecutionResponse) args[0]);
    }
}
