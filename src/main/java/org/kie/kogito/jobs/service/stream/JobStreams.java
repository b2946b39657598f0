package org.kie.kogito.jobs.service.stream;

import org.kie.kogito.jobs.service.model.JobExecutionResponse;
import org.kie.kogito.jobs.service.model.job.JobDetails;

/**
 * Passes what the scheduler sends to its emitters on to the internal channels that the scheduler
 * and the status publishers consume.
 */
public class JobStreams {

    public JobExecutionResponse jobErrorBroadcast(JobExecutionResponse response) {
        return response;
    }

    public JobExecutionResponse jobSuccessBroadcast(JobExecutionResponse response) {
        return response;
    }

    public JobDetails jobStatusChangeBroadcast(JobDetails job) {
        return job;
    }
}
