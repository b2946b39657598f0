/*
 * Lets the messaging runtime call jobSuccessProcessor on the scheduler bean, with the first
 * argument cast to JobExecutionResponse.
 */
package org.kie.kogito.jobs.service.scheduler.impl;

import io.smallrye.reactive.messaging.Invoker;

public class TimerDelegateJobScheduler_SmallRyeMessagingInvoker_jobSuccessProcessor_354c957228210723dae57c7f3a2237fee1999d6b implements Invoker {

    private final TimerDelegateJobScheduler beanInstance;

    public TimerDelegateJobScheduler_SmallRyeMessagingInvoker_jobSuccessProcessor_354c957228210723dae57c7f3a2237fee1999d6b(Object beanInstance) {
        this.beanInstance = (TimerDelegateJobScheduler) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        // The CompletionStage the processor returns is handed back unchanged.
        return beanInstance.jobSuccessProcessor((org.kie.kogito.jobs.service.model.JobExecutionResponse) args[0]);
    }
}
