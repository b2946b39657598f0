/*
 * Calls jobStatusChangeKafkaPublisher on the KafkaJobStreams bean with the first argument cast to
 * JobDetails.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;

public class KafkaJobStreams_SmallRyeMessagingInvoker_jobStatusChangeKafkaPublisher_a59a62167541d2a7236b49ea0d7f1981fdfa4560 implements Invoker {

    private final KafkaJobStreams beanInstance;

    public KafkaJobStreams_SmallRyeMessagingInvoker_jobStatusChangeKafkaPublisher_a59a62167541d2a7236b49ea0d7f1981fdfa4560(Object beanInstance) {
        this.beanInstance = (KafkaJobStreams) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        beanInstance.jobStatusChangeKafkaPublisher((org.kie.kogito.jobs.service.model.job.JobDetails) args[0]);
        // The publisher returns nothing, so invoke always returns null.
        return null;
    }
}
