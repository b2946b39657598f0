package org.kie.kogito.jobs.service.messaging;

import org.kie.kogito.jobs.api.event.JobCloudEvent;

import io.quarkus.kafka.client.serialization.ObjectMapperDeserializer;

/** Reads the JSON cloud events of the job request topic, with the application's ObjectMapper. */
public class JobCloudEventDeserializer extends ObjectMapperDeserializer<JobCloudEvent> {

    /**
     * Fixes the target type of the parent deserializer to JobCloudEvent.
     */
    public JobCloudEventDeserializer() {
        super(JobCloudEvent.class);
    }
}
