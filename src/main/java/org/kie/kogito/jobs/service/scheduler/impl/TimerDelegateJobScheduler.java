/*
 * Drives each job through a cycle held in three maps keyed by job id: jobs keeps the jobs that may
 * still fire, timers their pending Vert.x timer ids, and firstFailures the start of the current
 * run of failures. Scheduling, repeats and retries store the job through update and only then set
 * a timer. The timer POSTs the job to its callback and emits the outcome, which comes back to
 * jobSuccessProcessor or jobErrorProcessor to pick the next state. Every status change goes
 * through update, so the store and the status channel see each state in order.
 */
package org.kie.kogito.jobs.service.scheduler.impl;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ConcurrentHashMap;

import org.bson.Document;
import org.eclipse.microprofile.reactive.messaging.Emitter;
import org.jboss.logging.Logger;
import org.kie.kogito.jobs.service.model.JobExecutionResponse;
import org.kie.kogito.jobs.service.model.JobStatus;
import org.kie.kogito.jobs.service.model.job.JobDetails;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.ReplaceOptions;

import io.quarkus.mongodb.reactive.ReactiveMongoCollection;
import io.smallrye.mutiny.Uni;
import io.vertx.mutiny.core.Vertx;
import io.vertx.mutiny.core.buffer.Buffer;
import io.vertx.mutiny.ext.web.client.WebClient;

/**
 * Schedules jobs on Vert.x timers, stores every change of a job in MongoDB and sends it to the status
 * channel; at its fire time a job's callback URL gets an HTTP POST, whose outcome comes back through
 * the success or error channel.
 */
public class TimerDelegateJobScheduler {

    private static final Logger LOGGER = Logger.getLogger(TimerDelegateJobScheduler.class);

    final Vertx vertx;
    final WebClient client;
    final ReactiveMongoCollection<Document> collection;
    final ObjectMapper objectMapper;
    final Emitter<JobExecutionResponse> jobErrorEmitter;
    final Emitter<JobExecutionResponse> jobSuccessEmitter;
    final Emitter<JobDetails> jobStatusChangeEmitter;
    /**
     * Delay in ms before each retry of a failed callback.
     */
    final long backoffRetryMillis;
    /**
     * Failures are retried only while fewer than this many ms have passed since the first failure
     * of the current run; with 0 or less the first failure goes straight to ERROR.
     */
    final long maxIntervalLimitToRetryMillis;

    /**
     * Jobs that may still fire; a job leaves on cancel, on its last execution or on its final
     * error, and responses for its id are ignored afterwards.
     */
    private final Map<String, JobDetails> jobs = new ConcurrentHashMap<>();
    /**
     * Pending timer id per job, so stopTimer can cancel it.
     */
    private final Map<String, Long> timers = new ConcurrentHashMap<>();
    /**
     * Epoch ms of the first failure since the job was scheduled or last succeeded.
     */
    private final Map<String, Long> firstFailures = new ConcurrentHashMap<>();

    public TimerDelegateJobScheduler(Vertx vertx, ReactiveMongoCollection<Document> collection, ObjectMapper objectMapper,
            Emitter<JobExecutionResponse> jobErrorEmitter, Emitter<JobExecutionResponse> jobSuccessEmitter,
            Emitter<JobDetails> jobStatusChangeEmitter, long backoffRetryMillis, long maxIntervalLimitToRetryMillis) {
        this.vertx = vertx;
        // Client for the callback POSTs, on the same Vertx as the timers.
        this.client = WebClient.create(vertx);
        this.collection = collection;
        this.objectMapper = objectMapper;
        this.jobErrorEmitter = jobErrorEmitter;
        this.jobSuccessEmitter = jobSuccessEmitter;
        this.jobStatusChangeEmitter = jobStatusChangeEmitter;
        this.backoffRetryMillis = backoffRetryMillis;
        this.maxIntervalLimitToRetryMillis = maxIntervalLimitToRetryMillis;
    }

    public Uni<JobDetails> schedule(JobDetails job) {
        // Rescheduling an id cancels its old timer and restarts its retry window, so at most one
        // timer per id is live.
        stopTimer(job.getId());
        firstFailures.remove(job.getId());
        job.setStatus(JobStatus.SCHEDULED);
        jobs.put(job.getId(), job);
        // The timer starts only after the store write succeeds; if the write fails, no timer is
        // set.
        return update(job).invoke(() -> startTimer(job));
    }

    public Uni<JobDetails> cancel(String id) {
        // Removing first means a second cancel of the same id, or a cancel of a finished job,
        // fails with IllegalArgumentException.
        JobDetails job = jobs.remove(id);
        if (job == null) {
            return Uni.createFrom().failure(new IllegalArgumentException("No scheduled job with id " + id));
        }
        stopTimer(id);
        firstFailures.remove(id);
        job.setStatus(JobStatus.CANCELED);
        return update(job);
    }

    public CompletionStage<Void> jobSuccessProcessor(JobExecutionResponse response) {
        JobDetails job = jobs.get(response.getJobId());
        if (job == null) {
            return Uni.createFrom().voidItem().subscribeAsCompletionStage();
        }
        firstFailures.remove(job.getId());
        job.setExecutionCounter(job.getExecutionCounter() + 1);
        job.setRetries(0);
        // Both repeat fields must be set; with repeatLimit 3 the counter goes 1 and 2 to SCHEDULED
        // and 3 to EXECUTED, so the callback runs three times.
        boolean repeat = job.getRepeatInterval() != null && job.getRepeatLimit() != null
                && job.getExecutionCounter() < job.getRepeatLimit();
        if (repeat) {
            // The next fire time counts from the previous fire time, not from now; if that is
            // already past, the timer fires after 1 ms.
            job.setFireTime(job.getFireTime().plus(Duration.ofMillis(job.getRepeatInterval())));
            job.setStatus(JobStatus.SCHEDULED);
        } else {
            jobs.remove(job.getId());
            job.setStatus(JobStatus.EXECUTED);
        }
        return update(job).invoke(() -> {
            if (repeat) {
                startTimer(job);
            }
        }).replaceWithVoid().subscribeAsCompletionStage();
    }

    public CompletionStage<Void> jobErrorProcessor(JobExecutionResponse response) {
        JobDetails job = jobs.get(response.getJobId());
        if (job == null) {
            return Uni.createFrom().voidItem().subscribeAsCompletionStage();
        }
        long now = System.currentTimeMillis();
        long firstFailure = firstFailures.computeIfAbsent(job.getId(), id -> now);
        // computeIfAbsent keeps the first time of a run; with a 300 ms window, failures at 0, 120,
        // 240 and 360 ms after the first give RETRY, RETRY, RETRY and ERROR.
        boolean retry = now - firstFailure < maxIntervalLimitToRetryMillis;
        if (retry) {
            job.setRetries(job.getRetries() + 1);
            job.setStatus(JobStatus.RETRY);
        } else {
            jobs.remove(job.getId());
            firstFailures.remove(job.getId());
            job.setStatus(JobStatus.ERROR);
        }
        LOGGER.debugf("Job %s failed (%s %s): %s", job.getId(), response.getCode(), response.getMessage(), job.getStatus());
        return update(job).invoke(() -> {
            if (retry) {
                // A retry waits backoffRetryMillis and leaves the fire time unchanged.
                startTimer(job, backoffRetryMillis);
            }
        }).replaceWithVoid().subscribeAsCompletionStage();
    }

    /** Sets the job's timer for its fire time. */
    private void startTimer(JobDetails job) {
        startTimer(job, Duration.between(ZonedDateTime.now(), job.getFireTime()).toMillis());
    }

    private void startTimer(JobDetails job, long delay) {
        // Vert.x timers need a delay of at least 1 ms; the handler drops its own entry before
        // executing, so a later stopTimer finds nothing to cancel.
        timers.put(job.getId(), vertx.setTimer(Math.max(1, delay), timer -> {
            timers.remove(job.getId());
            execute(job);
        }));
    }

    private void stopTimer(String id) {
        Long timer = timers.remove(id);
        if (timer != null) {
            vertx.cancelTimer(timer);
        }
    }

    private void execute(JobDetails job) {
        client.postAbs(job.getCallbackEndpoint()).putHeader("Content-Type", "application/json")
                .sendBuffer(Buffer.buffer(json(job)))
                .subscribe().with(result -> {
                    JobExecutionResponse response = new JobExecutionResponse(job.getId(),
                            String.valueOf(result.statusCode()), result.statusMessage());
                    // Only 2xx counts as success; any other status, say 500, goes to the error
                    // channel with code "500", and a request that gets no response at all reports
                    // code "0" with the failure message.
                    if (result.statusCode() >= 200 && result.statusCode() < 300) {
                        jobSuccessEmitter.send(response);
                    } else {
                        jobErrorEmitter.send(response);
                    }
                }, failure -> jobErrorEmitter.send(new JobExecutionResponse(job.getId(), "0", failure.getMessage())));
    }

    /** Stores the job as it is now and sends a copy of it to the status change channel. */
    private Uni<JobDetails> update(JobDetails job) {
        job.setLastUpdate(ZonedDateTime.now());
        // The JSON is written once and used twice: parsed as the stored document and read back as
        // a fresh JobDetails for the status channel, so later changes to the live job don't alter
        // an event already sent. A serialization error is thrown here, before any Uni exists.
        String json = json(job);
        // Upsert by _id makes the first update insert the job and later ones replace it whole; the
        // event is sent only once the write succeeds.
        return collection.replaceOne(Filters.eq("_id", job.getId()), Document.parse(json).append("_id", job.getId()),
                new ReplaceOptions().upsert(true))
                .invoke(() -> jobStatusChangeEmitter.send(read(json)))
                .replaceWith(job);
    }

    private String json(JobDetails job) {
        try {
            return objectMapper.writeValueAsString(job);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Unable to write job " + job.getId(), e);
        }
    }

    private JobDetails read(String json) {
        try {
            return objectMapper.readValue(json, JobDetails.class);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Unable to read job " + json, e);
        }
    }
}
