/*
 * Singleton bean for the ObjectMapper. On creation it makes a new ObjectMapperProducer and calls
 * objectMapper with a container lookup of ObjectMapperCustomizer beans and the build-time Jackson
 * config.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.jackson.ObjectMapperCustomizer;
import io.quarkus.runtime.generated.Config;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import com.fasterxml.jackson.databind.ObjectMapper;

public class ObjectMapperProducer_ProducerMethod_objectMapper_Bean extends AbstractBean<ObjectMapper> {

    public ObjectMapperProducer_ProducerMethod_objectMapper_Bean() {
        super("5019866be327645a33425f8f8d1486f48802e433", Singleton.class, ObjectMapperProducer.class, ObjectMapper.class);
    }

    @Override
    public ObjectMapper create(CreationalContext<ObjectMapper> context) {
        // The producer object itself is not kept. Only the mapper it returns becomes the singleton
        // instance.
        return new ObjectMapperProducer().objectMapper(Arc.container().select(ObjectMapperCustomizer.class),
                Config.JacksonBuildTimeConfig);
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }
}
