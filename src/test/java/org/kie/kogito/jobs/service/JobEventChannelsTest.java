/*
 * Starts a Kafka broker through KafkaStandIn on a free port and the service pointed at it. It then
 * sends one job straight to the job-status-change emitter and checks that a cloud event for it
 * arrives on the kogito-job-service-job-status-events topic.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.reactive.messaging.Emitter;
import org.junit.jupiter.api.Test;
import org.kie.kogito.jobs.service.model.JobStatus;
import org.kie.kogito.jobs.service.model.job.JobDetails;
import org.kie.kogito.jobs.stubs.KafkaStandIn;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.runtime.Application;
import io.smallrye.reactive.messaging.ChannelRegistry;

class JobEventChannelsTest {

    @Test
    void statusChangeSentToItsEmitterReachesKafkaAsCloudEvent() throws Exception {
        int kafkaPort = Boot.freePort();
        String servers = "127.0.0.1:" + kafkaPort;
        // try-with-resources closes the broker only after the finally block has stopped the
        // application.
        try (KafkaStandIn kafka = KafkaStandIn.start(kafkaPort)) {
            // kogito.service.url is set so the expected event source is known.
            Application application = Boot.start(Map.of("kafka.bootstrap.servers", servers,
                    "kogito.service.url", "http://jobs.example"));
            try {
                JobDetails job = new JobDetails();
                job.setId("job-1");
                // Only id and status are set; the rest of the job keeps its defaults.
                job.setStatus(JobStatus.SCHEDULED);
                ((Emitter<JobDetails>) Arc.container().instance(ChannelRegistry.class).get().getEmitter("job-status-change")).send(job);

                // The predicate accepts any record on the topic.
                List<String> events = Kafka.read(servers, "kogito-job-service-job-status-events", value -> true,
                        Duration.ofSeconds(30));
                assertFalse(events.isEmpty());
                JsonNode event = new ObjectMapper().readTree(events.get(0));
                assertEquals("1.0", event.get("specversion").asText());
                assertEquals("JobEvent", event.get("type").asText());
                // The source is kogito.service.url with /jobs appended, as KafkaJobStreams builds
                // it.
                assertEquals("http://jobs.example/jobs", event.get("source").asText());
                // data holds the serialized job, so its id and status come through unchanged.
                assertEquals("job-1", event.get("data").get("id").asText());
                assertEquals("SCHEDULED", event.get("data").get("status").asText());
            } finally {
                application.stop();
            }
        }
    }
}
