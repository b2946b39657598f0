/*
 * Builds the application-scoped MediatorManager by assigning each dependency field directly. The
 * mediator factory, worker pool registry, health center, channel registry and wiring come from
 * inject. Publisher decorators, converters and channel registrars come from selections with no
 * qualifier, and the bean manager comes from the container. The strict mode flag is read from
 * config last, and create calls no method on the manager before returning it.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry;
import io.smallrye.reactive.messaging.ChannelRegistar;
import io.smallrye.reactive.messaging.ChannelRegistry;
import io.smallrye.reactive.messaging.MessageConverter;
import io.smallrye.reactive.messaging.providers.PublisherDecorator;
import io.smallrye.reactive.messaging.providers.MediatorFactory;
import io.smallrye.reactive.messaging.providers.wiring.Wiring;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.ConfigProvider;

public class MediatorManager_Bean extends AbstractBean<MediatorManager> {

    public MediatorManager_Bean() {
        super("6470f4224fda559c235bebfbe6b14af563a647e4", ApplicationScoped.class, MediatorManager.class, MediatorManager.class);
    }

    @Override
    public MediatorManager create(CreationalContext<MediatorManager> context) {
        ArcContainer container = Arc.container();
        MediatorManager instance = new MediatorManager();
        instance.mediatorFactory = inject(MediatorFactory.class);
        instance.beanManager = container.beanManager();
        instance.workerPoolRegistry = inject(QuarkusWorkerPoolRegistry.class);
        // These three selections pass no qualifier, so each one covers only default-qualified
        // beans.
        instance.decorators = container.select(PublisherDecorator.class);
        instance.converters = container.select(MessageConverter.class);
        instance.health = inject(HealthCenter.class);
        instance.registry = inject(ChannelRegistry.class);
        instance.wiring = inject(Wiring.class);
        instance.registars = container.select(ChannelRegistar.class);
        // False unless the MediatorManager.STRICT_MODE_PROPERTY key is set; the value is read
        // once, when create runs.
        instance.strictMode = ConfigProvider.getConfig()
                .getOptionalValue(MediatorManager.STRICT_MODE_PROPERTY, Boolean.class).orElse(false);
        return instance;
    }
}
