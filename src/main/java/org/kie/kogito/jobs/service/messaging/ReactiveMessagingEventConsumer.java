package org.kie.kogito.jobs.service.messaging;

import org.eclipse.microprofile.reactive.messaging.Message;
import org.kie.kogito.jobs.api.event.JobCloudEvent;

import io.smallrye.mutiny.Uni;

public class ReactiveMessagingEventConsumer {

    public Uni<Void> onKogitoServiceRequest(Message<JobCloudEvent> message) {
        return Uni.createFrom().completionStage(message.ack());
    }
}
