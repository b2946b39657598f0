/*
 * Wraps each job in a cloud event map and writes it to the emitter as a JSON string. Insertion
 * order fixes the field order in the JSON. Each call gets a fresh random id and the current time.
 */
package org.kie.kogito.jobs.service.stream;

import java.net.URI;
import java.time.ZonedDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.eclipse.microprofile.reactive.messaging.Emitter;
import org.kie.kogito.jobs.service.model.job.JobDetails;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/** Publishes each job status change to Kafka as a JSON cloud event. */
public class KafkaJobStreams {

    public static final String JOB_STATUS_CHANGE_TYPE = "JobEvent";

    final Emitter<String> emitter;
    final ObjectMapper objectMapper;
    final String url;

    public KafkaJobStreams(Emitter<String> emitter, ObjectMapper objectMapper, String url) {
        this.emitter = emitter;
        this.objectMapper = objectMapper;
        this.url = url;
    }

    public void jobStatusChangeKafkaPublisher(JobDetails job) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("specversion", "1.0");
        event.put("id", UUID.randomUUID().toString());
        // The source is the configured service URL with /jobs appended; URI.create throws
        // IllegalArgumentException if that text is not a valid URI.
        event.put("source", URI.create(url + "/jobs"));
        event.put("type", JOB_STATUS_CHANGE_TYPE);
        event.put("time", ZonedDateTime.now());
        event.put("datacontenttype", "application/json");
        // The job is nested whole as data and is written by the same ObjectMapper.
        event.put("data", job);
        try {
            emitter.send(objectMapper.writeValueAsString(event));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Unable to write the status event of job " + job.getId(), e);
        }
    }
}
