/*
 * A plain mutable bean with a getter and a setter for each cloud event attribute, so a JSON mapper
 * can fill it. specversion starts as "1.0", and every other field stays null until it is set.
 */
package org.kie.kogito.jobs.api.event;

import java.net.URI;
import java.time.ZonedDateTime;

import org.kie.kogito.jobs.service.model.job.JobDetails;

/** A job request as a cloud event: its type says whether the job in its data is to be created or cancelled. */
public class JobCloudEvent {

    /**
     * These are the exact strings the consumer compares with equals; any other type, including
     * null, is rejected there.
     */
    public static final String CREATE_JOB_REQUEST = "CreateProcessInstanceJobRequest";
    public static final String CANCEL_JOB_REQUEST = "CancelJobRequest";

    /**
     * Stays "1.0" unless setSpecversion replaces it.
     */
    private String specversion = "1.0";
    private String id;
    private URI source;
    private String type;
    private ZonedDateTime time;
    private JobDetails data;

    public String getSpecversion() {
        return specversion;
    }

    public void setSpecversion(String specversion) {
        this.specversion = specversion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public URI getSource() {
        return source;
    }

    public void setSource(URI source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ZonedDateTime getTime() {
        return time;
    }

    public void setTime(ZonedDateTime time) {
        this.time = time;
    }

    public JobDetails getData() {
        return data;
    }

    public void setData(JobDetails data) {
        this.data = data;
    }
}
