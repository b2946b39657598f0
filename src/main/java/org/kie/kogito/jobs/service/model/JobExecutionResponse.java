/*
 * A mutable bean with an empty constructor for mappers and a three-argument constructor for code
 * that builds a response directly.
 */
package org.kie.kogito.jobs.service.model;

import java.time.ZonedDateTime;

/** The outcome of one call of a job's callback. */
public class JobExecutionResponse {

    private String jobId;
    private String code;
    private String message;
    private ZonedDateTime timestamp;

    public JobExecutionResponse() {
    }

    public JobExecutionResponse(String jobId, String code, String message) {
        this.jobId = jobId;
        this.code = code;
        this.message = message;
        // Only this constructor stamps the time, using ZonedDateTime.now() in the system default
        // zone; the empty constructor leaves timestamp null until setTimestamp is called.
        this.timestamp = ZonedDateTime.now();
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ZonedDateTime getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(ZonedDateTime timestamp) {
        this.timestamp = timestamp;
    }
}
