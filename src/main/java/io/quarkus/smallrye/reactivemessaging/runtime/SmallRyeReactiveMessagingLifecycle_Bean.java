/*
 * Registers SmallRyeReactiveMessagingLifecycle as a dependent bean with an injected
 * MediatorManager and declares its two event observers. Each observer builds a fresh instance
 * through create and calls one lifecycle method on it, so the two events are handled by different
 * instances.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.arc.setup.Observer;
import io.quarkus.runtime.StartupEvent;
import io.smallrye.reactive.messaging.providers.extension.MediatorManager;

import java.util.List;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.Initialized;
import javax.enterprise.context.spi.CreationalContext;
import javax.interceptor.Interceptor;

public class SmallRyeReactiveMessagingLifecycle_Bean extends AbstractBean<SmallRyeReactiveMessagingLifecycle> {

    public SmallRyeReactiveMessagingLifecycle_Bean() {
        super("350c63aa76b9419f0d7fe7c29b8608129b3636e5", Dependent.class, SmallRyeReactiveMessagingLifecycle.class,
                SmallRyeReactiveMessagingLifecycle.class);
    }

    @Override
    public SmallRyeReactiveMessagingLifecycle create(CreationalContext<SmallRyeReactiveMessagingLifecycle> context) {
        SmallRyeReactiveMessagingLifecycle instance = new SmallRyeReactiveMessagingLifecycle();
        instance.mediatorManager = inject(MediatorManager.class);
        return instance;
    }

    /** onStaticInit (@Initialized(ApplicationScoped.class)) and onApplicationStart (StartupEvent). */
    public List<Observer> observers() {
        // The first observer takes any payload of the application-scope Initialized event at
        // priority 2500 and passes onStaticInit the messaging context and worker pool registry
        // beans; the second takes StartupEvent at Interceptor.Priority.LIBRARY_BEFORE and casts
        // the event before calling onApplicationStart. create ignores its context, so null is
        // passed.
        return List.of(
                new Observer(this, Object.class, Set.of(Initialized.Literal.APPLICATION), 2500,
                        event -> create(null).onStaticInit(event,
                                inject(SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext.class),
                                inject(QuarkusWorkerPoolRegistry.class))),
                new Observer(this, StartupEvent.class, Set.of(), Interceptor.Priority.LIBRARY_BEFORE,
                        event -> create(null).onApplicationStart((StartupEvent) event)));
    }
}
