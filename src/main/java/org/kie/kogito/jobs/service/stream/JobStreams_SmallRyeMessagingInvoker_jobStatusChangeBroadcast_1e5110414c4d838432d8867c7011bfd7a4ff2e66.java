/*
 * Calls jobStatusChangeBroadcast on the JobStreams bean with the first argument cast to
 * JobDetails, and returns its result, which is that same job object.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;

public class JobStreams_SmallRyeMessagingInvoker_jobStatusChangeBroadcast_1e5110414c4d838432d8867c7011bfd7a4ff2e66 implements Invoker {

    private final JobStreams beanInstance;

    public JobStreams_SmallRyeMessagingInvoker_jobStatusChangeBroadcast_1e5110414c4d838432d8867c7011bfd7a4ff2e66(Object beanInstance) {
        this.beanInstance = (JobStreams) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        return beanInstance.jobStatusChangeBroadcast((org.kie.kogito.jobs.service.model.job.JobDetails) args[0]);
    }
}
