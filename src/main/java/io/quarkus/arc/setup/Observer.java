/*
 * Adapts a plain Consumer to the container's observer-method contract. The declaring bean supplies
 * the bean class and identifier, while the observed type, qualifiers and priority are fixed at
 * construction and returned unchanged.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Consumer;

import javax.enterprise.inject.spi.EventContext;

/** An observer method of a bean: which events it takes, in which order, and the call of the method. */
public class Observer implements InjectableObserverMethod<Object> {

    private final InjectableBean<?> declaringBean;
    private final Type observedType;
    private final Set<Annotation> qualifiers;
    /**
     * Returned as is by getPriority, which the container uses to order the observers of one event.
     */
    private final int priority;
    /**
     * Gets only the event payload: notify unwraps it from the EventContext and drops the rest of
     * that context.
     */
    private final Consumer<Object> method;

    public Observer(InjectableBean<?> declaringBean, Type observedType, Set<Annotation> qualifiers, int priority,
            Consumer<Object> method) {
        this.declaringBean = declaringBean;
        this.observedType = observedType;
        this.qualifiers = qualifiers;
        this.priority = priority;
        this.method = method;
    }

    /**
     * Delegates to the declaring bean, so the observer reports the class of the bean it was built
     * with.
     */
    @Override
    public Class<?> getBeanClass() {
        return declaringBean.getBeanClass();
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return declaringBean.getIdentifier();
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Set<Annotation> getObservedQualifiers() {
        return qualifiers;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void notify(EventContext<Object> eventContext) {
        method.accept(eventContext.getEvent());
    }
}
