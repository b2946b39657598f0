/*
 * Lets the messaging runtime call onKogitoServiceRequest on a given consumer through the generic
 * Invoker interface. It casts the stored instance and the first argument to the expected types.
 */
package org.kie.kogito.jobs.service.messaging;

import io.smallrye.reactive.messaging.Invoker;

public class ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onKogitoServiceRequest_13a00883f33c55fb9b80ab5e7d83065c19d297df implements Invoker {

    private final ReactiveMessagingEventConsumer beanInstance;

    public ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onKogitoServiceRequest_13a00883f33c55fb9b80ab5e7d83065c19d297df(Object beanInstance) {
        this.beanInstance = (ReactiveMessagingEventConsumer) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        // Only args[0] is read, and it must be a Message or the cast throws ClassCastException.
        return beanInstance.onKogitoServiceRequest((org.eclipse.microprofile.reactive.messaging.Message) args[0]);
    }
}
