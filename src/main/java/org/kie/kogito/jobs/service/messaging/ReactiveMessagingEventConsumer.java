/*
 * Turns each incoming message into at most one scheduler call and settles the message from the
 * outcome. It acknowledges on success and sends a negative acknowledgement carrying the failure
 * otherwise.
 */
package org.kie.kogito.jobs.service.messaging;

import org.eclipse.microprofile.reactive.messaging.Message;
import org.kie.kogito.jobs.api.event.JobCloudEvent;
import org.kie.kogito.jobs.service.model.job.JobDetails;
import org.kie.kogito.jobs.service.scheduler.impl.TimerDelegateJobScheduler;

import io.smallrye.mutiny.Uni;

/** Takes the job requests that arrive as cloud events: a create request schedules its job, a cancel request cancels it. */
public class ReactiveMessagingEventConsumer {

    final TimerDelegateJobScheduler scheduler;

    public ReactiveMessagingEventConsumer(TimerDelegateJobScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Uni<Void> onKogitoServiceRequest(Message<JobCloudEvent> message) {
        JobCloudEvent event = message.getPayload();
        // A null payload or null data ends in the first failure branch instead of throwing a
        // NullPointerException.
        JobDetails job = event == null ? null : event.getData();
        Uni<JobDetails> result;
        // A job without an id is rejected before the type is checked, for both create and cancel
        // requests.
        if (job == null || job.getId() == null) {
            result = Uni.createFrom().failure(new IllegalArgumentException("Job request without job data: "
                    + (event == null ? null : event.getId())));
        } else if (JobCloudEvent.CREATE_JOB_REQUEST.equals(event.getType())) {
            result = scheduler.schedule(job);
        } else if (JobCloudEvent.CANCEL_JOB_REQUEST.equals(event.getType())) {
            result = scheduler.cancel(job.getId());
        } else {
            result = Uni.createFrom().failure(new IllegalArgumentException("Unknown job request type: " + event.getType()));
        }
        // The returned Uni follows the ack or nack stage rather than the request's own failure;
        // for example, an unknown type ends in nack with the IllegalArgumentException.
        return result.onItemOrFailure().transformToUni((item, failure) -> Uni.createFrom()
                .completionStage(failure == null ? message.ack() : message.nack(failure)));
    }
}
