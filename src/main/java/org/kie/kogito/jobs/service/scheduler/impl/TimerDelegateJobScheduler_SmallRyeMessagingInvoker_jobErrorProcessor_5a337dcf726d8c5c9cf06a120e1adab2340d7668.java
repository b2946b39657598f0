/*
 * Lets the messaging runtime call jobErrorProcessor on the scheduler bean, with the first argument
 * cast to JobExecutionResponse.
 */
package org.kie.kogito.jobs.service.scheduler.impl;

import io.smallrye.reactive.messaging.Invoker;

public class TimerDelegateJobScheduler_SmallRyeMessagingInvoker_jobErrorProcessor_5a337dcf726d8c5c9cf06a120e1adab2340d7668 implements Invoker {

    private final TimerDelegateJobScheduler beanInstance;

    public TimerDelegateJobScheduler_SmallRyeMessagingInvoker_jobErrorProcessor_5a337dcf726d8c5c9cf06a120e1adab2340d7668(Object beanInstance) {
        this.beanInstance = (TimerDelegateJobScheduler) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        // The CompletionStage the processor returns is handed back unchanged.
        return beanInstance.jobErrorProcessor((org.kie.kogito.jobs.service.model.JobExecutionResponse) args[0]);
    }
}
