/*
 * Creates the application-scoped ChannelProducer, setting its channel registry from inject and its
 * message converters from a container selection.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;
import io.smallrye.reactive.messaging.ChannelRegistry;
import io.smallrye.reactive.messaging.MessageConverter;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ChannelProducer_Bean extends AbstractBean<ChannelProducer> {

    public ChannelProducer_Bean() {
        super("a87f814f501446310f95d38c65c33a9497547594", ApplicationScoped.class, ChannelProducer.class, ChannelProducer.class);
    }

    @Override
    public ChannelProducer create(CreationalContext<ChannelProducer> context) {
        ChannelProducer instance = new ChannelProducer();
        instance.channelRegistry = inject(ChannelRegistry.class);
        // No qualifier is passed here, unlike the Any selections in other beans, so only
        // converters with the default qualifier are included.
        instance.converters = Arc.container().select(MessageConverter.class);
        return instance;
    }
}
