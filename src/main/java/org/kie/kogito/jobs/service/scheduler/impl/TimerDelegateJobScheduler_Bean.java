/*
 * Builds the application-scoped scheduler from configuration and injected beans. It opens the jobs
 * collection in the database named by quarkus.mongodb.database, gets emitters for the job-error,
 * job-success and job-status-change channels, and reads both retry settings as Long values.
 */
package org.kie.kogito.jobs.service.scheduler.impl;

import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.mongodb.reactive.ReactiveMongoClient;
import io.smallrye.reactive.messaging.providers.extension.ChannelProducer_ProducerMethod_produceEmitter_8a2d9a7a2cbb71ef5dc1c42daa6b1fab3b8a9a5d_Bean;
import io.vertx.mutiny.core.Vertx;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.reactive.messaging.Emitter;
import org.kie.kogito.jobs.service.model.JobExecutionResponse;
import org.kie.kogito.jobs.service.model.job.JobDetails;

import com.fasterxml.jackson.databind.ObjectMapper;

public class TimerDelegateJobScheduler_Bean extends AbstractBean<TimerDelegateJobScheduler> {

    public TimerDelegateJobScheduler_Bean() {
        super("02a4b3e1bb3853d090a7d0d756fef1a5acdbb93d", ApplicationScoped.class, TimerDelegateJobScheduler.class,
                TimerDelegateJobScheduler.class);
    }

    @Override
    public TimerDelegateJobScheduler create(CreationalContext<TimerDelegateJobScheduler> context) {
        // getValue throws when a property is missing or can't be converted, so a non-numeric
        // backoffRetryMillis makes creation fail; ConfigValidationTest expects the start to stop
        // with that property's name in the error.
        Config config = ConfigProvider.getConfig();
        String database = config.getValue("quarkus.mongodb.database", String.class);
        return new TimerDelegateJobScheduler(inject(Vertx.class),
                inject(ReactiveMongoClient.class).getDatabase(database).getCollection("jobs"), inject(ObjectMapper.class),
                emitter(JobExecutionResponse.class, "job-error"), emitter(JobExecutionResponse.class, "job-success"),
                emitter(JobDetails.class, "job-status-change"),
                config.getValue("kogito.jobs-service.backoffRetryMillis", Long.class),
                config.getValue("kogito.jobs-service.maxIntervalLimitToRetryMillis", Long.class));
    }

    /**
     * Each call returns an emitter bound to the named channel, with the payload class as its item
     * type.
     */
    private <T> Emitter<T> emitter(Class<T> payload, String channel) {
        return ChannelProducer_ProducerMethod_produceEmitter_8a2d9a7a2cbb71ef5dc1c42daa6b1fab3b8a9a5d_Bean.emitter(this, payload,
                channel);
    }
}
