package org.kie.kogito.jobs.service.scheduler.impl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import org.kie.kogito.jobs.service.model.JobExecutionResponse;

public class TimerDelegateJobScheduler {

    public CompletionStage<Void> jobSuccessProcessor(JobExecutionResponse response) {
        return CompletableFuture.completedFuture(null);
    }

    public CompletionStage<Void> jobErrorProcessor(JobExecutionResponse response) {
        return CompletableFuture.completedFuture(null);
    }
}
