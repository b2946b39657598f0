/*
 * Creates the application-scoped JobStreams bean through its no-argument constructor; the class
 * has no fields, so there is nothing to inject.
 */
package org.kie.kogito.jobs.service.stream;

import io.quarkus.arc.setup.AbstractBean;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class JobStreams_Bean extends AbstractBean<JobStreams> {

    public JobStreams_Bean() {
        super("d0ba7c70cfe764ed7e8f31e3c712b1bf9e67a43e", ApplicationScoped.class, JobStreams.class, JobStreams.class);
    }

    @Override
    public JobStreams create(CreationalContext<JobStreams> context) {
        return new JobStreams();
    }
}
