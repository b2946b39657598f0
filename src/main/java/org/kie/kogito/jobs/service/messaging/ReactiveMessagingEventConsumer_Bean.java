/*
 * Creates the application-scoped consumer, passing the TimerDelegateJobScheduler from inject to
 * its constructor, where it fills the final scheduler field.
 */
package org.kie.kogito.jobs.service.messaging;

import io.quarkus.arc.setup.AbstractBean;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.kie.kogito.jobs.service.scheduler.impl.TimerDelegateJobScheduler;

public class ReactiveMessagingEventConsumer_Bean extends AbstractBean<ReactiveMessagingEventConsumer> {

    public ReactiveMessagingEventConsumer_Bean() {
        super("9751650ac2c970ea784f4e120e1175cb7bedd50e", ApplicationScoped.class, ReactiveMessagingEventConsumer.class,
                ReactiveMessagingEventConsumer.class);
    }

    @Override
    public ReactiveMessagingEventConsumer create(CreationalContext<ReactiveMessagingEventConsumer> context) {
        return new ReactiveMessagingEventConsumer(inject(TimerDelegateJobScheduler.class));
    }
}
