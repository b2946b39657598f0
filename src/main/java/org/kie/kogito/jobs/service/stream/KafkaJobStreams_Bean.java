/*
 * Creates the Kafka status publisher with an emitter on the kogito-job-service-job-status-events
 * channel and the injected ObjectMapper. kogito.service.url must be set, or getValue throws and
 * the bean can't be created.
 */
package org.kie.kogito.jobs.service.stream;

import io.quarkus.arc.setup.AbstractBean;
import io.smallrye.reactive.messaging.providers.extension.ChannelProducer_ProducerMethod_produceEmitter_8a2d9a7a2cbb71ef5dc1c42daa6b1fab3b8a9a5d_Bean;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.reactive.messaging.Emitter;

import com.fasterxml.jackson.databind.ObjectMapper;

public class KafkaJobStreams_Bean extends AbstractBean<KafkaJobStreams> {

    public KafkaJobStreams_Bean() {
        super("a9ddeb088941fd99fb7ef1dd29197f81590b29c7", ApplicationScoped.class, KafkaJobStreams.class,
                KafkaJobStreams.class);
    }

    @Override
    public KafkaJobStreams create(CreationalContext<KafkaJobStreams> context) {
        // JobEventChannelsTest reads these events back from the Kafka topic of the same name.
        Emitter<String> emitter = ChannelProducer_ProducerMethod_produceEmitter_8a2d9a7a2cbb71ef5dc1c42daa6b1fab3b8a9a5d_Bean
                .emitter(this, String.class, "kogito-job-service-job-status-events");
        return new KafkaJobStreams(emitter, inject(ObjectMapper.class),
                ConfigProvider.getConfig().getValue("kogito.service.url", String.class));
    }
}
