/*
 * A mutable bean with a getter and a setter for each job property and no logic of its own. Callers
 * such as the message consumer read its id to schedule or cancel the job.
 */
package org.kie.kogito.jobs.service.model.job;

import java.time.ZonedDateTime;

import org.kie.kogito.jobs.service.model.JobStatus;

/** A job as the service stores it and publishes its status changes. */
public class JobDetails {

    private String id;
    private String correlationId;
    /**
     * Null until set; there is no default status.
     */
    private JobStatus status;
    private ZonedDateTime fireTime;
    /**
     * Boxed, so an absent interval or limit can be null, which is distinct from zero.
     */
    private Long repeatInterval;
    private Integer repeatLimit;
    private String callbackEndpoint;
    /**
     * Both counters start at 0 rather than null, but the setters accept null, so code that unboxes
     * them can still meet a null.
     */
    private Integer retries = 0;
    private Integer executionCounter = 0;
    /**
     * Changed only through its setter; nothing here updates it automatically.
     */
    private ZonedDateTime lastUpdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public JobStatus getStatus() {
        return status;
    }

    public void setStatus(JobStatus status) {
        this.status = status;
    }

    public ZonedDateTime getFireTime() {
        return fireTime;
    }

    public void setFireTime(ZonedDateTime fireTime) {
        this.fireTime = fireTime;
    }

    public Long getRepeatInterval() {
        return repeatInterval;
    }

    public void setRepeatInterval(Long repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public Integer getRepeatLimit() {
        return repeatLimit;
    }

    public void setRepeatLimit(Integer repeatLimit) {
        this.repeatLimit = repeatLimit;
    }

    public String getCallbackEndpoint() {
        return callbackEndpoint;
    }

    public void setCallbackEndpoint(String callbackEndpoint) {
        this.callbackEndpoint = callbackEndpoint;
    }

    public Integer getRetries() {
        return retries;
    }

    public void setRetries(Integer retries) {
        this.retries = retries;
    }

    public Integer getExecutionCounter() {
        return executionCounter;
    }

    public void setExecutionCounter(Integer executionCounter) {
        this.executionCounter = executionCounter;
    }

    public ZonedDateTime getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(ZonedDateTime lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
