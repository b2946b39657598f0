/*
 * Creates the application-scoped holder for Kafka consumer and producer events, giving each of its
 * two event fields the bean manager's event object through a raw Event cast.
 */
package io.smallrye.reactive.messaging.kafka;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class KafkaCDIEvents_Bean extends AbstractBean<KafkaCDIEvents> {

    public KafkaCDIEvents_Bean() {
        super("52f4b5f13f93f79a07f8a05db2fa8c29739b40dc", ApplicationScoped.class, KafkaCDIEvents.class, KafkaCDIEvents.class);
    }

    @Override
    public KafkaCDIEvents create(CreationalContext<KafkaCDIEvents> context) {
        KafkaCDIEvents instance = new KafkaCDIEvents();
        // Each field gets the result of its own getEvent call; the raw cast lets that result be
        // assigned to whatever parameterized Event type the field declares.
        instance.consumerEvent = (javax.enterprise.event.Event) Arc.container().beanManager().getEvent();
        instance.producerEvent = (javax.enterprise.event.Event) Arc.container().beanManager().getEvent();
        return instance;
    }
}
