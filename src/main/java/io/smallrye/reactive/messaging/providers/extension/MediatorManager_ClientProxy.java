/*
 * Forwards every MediatorManager method it overrides to the instance held by the active
 * application context, looking that instance up on each call. Because it subclasses
 * MediatorManager and holds only the bean, it can be handed out before the real manager is built,
 * and the manager is created when a method is first called. arc_contextualInstance and arc_bean
 * give the container the resolved instance and the bean.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.providers.AbstractMediator;

import java.util.Collection;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.spi.AnnotatedType;
import javax.enterprise.inject.spi.Bean;

/** The proxy that Wiring holds: MediatorManager and Wiring inject each other. */
public class MediatorManager_ClientProxy extends MediatorManager implements ClientProxy {

    private final InjectableBean<MediatorManager> bean;

    public MediatorManager_ClientProxy(InjectableBean<MediatorManager> bean) {
        this.bean = bean;
    }

    private MediatorManager arc$delegate() {
        // Resolved per call and never stored, so the proxy does not keep an instance from an
        // earlier context.
        return ClientProxies.getApplicationScopedDelegate(Arc.container().getActiveContext(ApplicationScoped.class), bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Both analyze overloads pass their arguments through unchanged; the only difference from a
     * direct call is the lookup of the target.
     */
    public <T> void analyze(AnnotatedType<T> annotatedType, Bean<T> bean) {
        arc$delegate().analyze(annotatedType, bean);
    }

    public <T> void analyze(Class<?> beanClass, Bean<T> bean) {
        arc$delegate().analyze(beanClass, bean);
    }

    public void addAnalyzed(Collection<? extends MediatorConfiguration> mediators) {
        arc$delegate().addAnalyzed(mediators);
    }

    public void addEmitter(EmitterConfiguration emitterConfiguration) {
        arc$delegate().addEmitter(emitterConfiguration);
    }

    public void addChannel(ChannelConfiguration channel) {
        arc$delegate().addChannel(channel);
    }

    public AbstractMediator createMediator(MediatorConfiguration configuration) {
        return arc$delegate().createMediator(configuration);
    }

    public void start() {
        arc$delegate().start();
    }
}
