/*
 * Backs Emitter injection points. create asks the ChannelProducer bean for an emitter built from
 * the current injection point, and the static emitter helper lets another bean ask for one by
 * payload type and channel name. Because the bean is Dependent and reads the injection point on
 * every call, each injection gets an emitter for its own channel.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.arc.setup.Channel_Shared_AnnotationLiteral;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.reactive.messaging.Emitter;

/** Produces the emitter of the channel that the injection point's @Channel names. */
public class ChannelProducer_ProducerMethod_produceEmitter_8a2d9a7a2cbb71ef5dc1c42daa6b1fab3b8a9a5d_Bean
        extends AbstractBean<Emitter<?>> {

    /**
     * Shared by the constructor and by emitter, so the helper's lookup targets this bean.
     */
    public static final String IDENTIFIER = "8a2d9a7a2cbb71ef5dc1c42daa6b1fab3b8a9a5d";

    public ChannelProducer_ProducerMethod_produceEmitter_8a2d9a7a2cbb71ef5dc1c42daa6b1fab3b8a9a5d_Bean() {
        super(IDENTIFIER, Dependent.class, ChannelProducer.class, Emitter.class);
    }

    @Override
    public Emitter<?> create(CreationalContext<Emitter<?>> context) {
        return inject(ChannelProducer.class).produceEmitter(InjectionPointProvider.get());
    }

    /** The emitter of a channel, for a bean's field {@code @Inject @Channel(channel) Emitter<payload>}. */
    public static <T> Emitter<T> emitter(AbstractBean<?> bean, Class<T> payload, String channel) {
        // Emitter<payload> and the channel literal together describe the injection point; for
        // example, emitter(bean, String.class, "prices") asks for an Emitter<String> on channel
        // prices.
        return bean.inject(IDENTIFIER, new ParameterizedTypeImpl(Emitter.class, payload),
                new Channel_Shared_AnnotationLiteral(channel));
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }
}
