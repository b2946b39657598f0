package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.Qualifiers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.spi.CreationalContext;

/**
 * What every bean class written for this application shares: its identifier, scope, types and
 * qualifiers (its types take in Object), and the lookup of its instance in the context of its scope.
 */
public abstract class AbstractBean<T> implements InjectableBean<T> {

    /**
     * Fixed when the bean is built and never reassigned; the getters below return these fields as
     * they are.
     */
    private final String identifier;
    private final Class<? extends Annotation> scope;
    private final Class<?> beanClass;
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;

    protected AbstractBean(String identifier, Class<? extends Annotation> scope, Class<?> beanClass, Type... types) {
        this(identifier, scope, beanClass, Qualifiers.DEFAULT_QUALIFIERS, types);
    }

    protected AbstractBean(String identifier, Class<? extends Annotation> scope, Class<?> beanClass,
            Set<Annotation> qualifiers, Type... types) {
        this.identifier = identifier;
        this.scope = scope;
        this.beanClass = beanClass;
        this.qualifiers = qualifiers;
        // Arrays.asList returns a fixed-size list, so the types are copied into a new set that can
        // take Object; duplicate types collapse into one entry.
        this.types = new HashSet<>(Arrays.asList(types));
        // Object is always among the types, even when the caller passes none; if the caller passed
        // it too, the set still holds it once.
        this.types.add(Object.class);
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public T get(CreationalContext<T> context) {
        // A dependent bean is never stored in a context: each call builds a new instance with the
        // caller's creational context.
        if (scope == Dependent.class) {
            return create(context);
        }
        // Other scopes go through the active context for that scope, which gets a fresh creational
        // context bound to this bean.
        return Arc.container().getActiveContext(scope).get(this, new CreationalContextImpl<>(this));
    }

    /** The instance in the context of its scope, or null if none was created: what IF_EXISTS observers get. */
    public T existing() {
        return Arc.container().getActiveContext(scope).get(this);
    }

    /** The reference of another bean, as a field or constructor parameter of this bean receives it. */
    protected static <B> B inject(Class<B> type, Annotation... qualifiers) {
        return Arc.container().instance(type, qualifiers).get();
    }

    /** The reference from a producer that reads its injection point: its type and qualifier are this bean's field's. */
    public <R> R inject(String producerIdentifier, Type type, Annotation qualifier) {
        InjectableBean<R> producer = (InjectableBean<R>) Arc.container().bean(producerIdentifier);
        // The qualifier set holds exactly the one qualifier given; Set.of throws on a null
        // qualifier.
        return new CurrentInjectionPointProvider<R>(this, () -> producer, type, Set.of(qualifier), Set.of(), null, 0)
                .get(new CreationalContextImpl<>(producer));
    }

    /** Injects a field that is private to its class. */
    protected static void inject(Object instance, Class<?> declaringClass, String field, Object value) {
        try {
            Field declared = declaringClass.getDeclaredField(field);
            // Needed because the field is private; without it set throws IllegalAccessException.
            declared.setAccessible(true);
            declared.set(instance, value);
        } catch (ReflectiveOperationException e) {
            // A missing field and a refused access both end here, named by class and field.
            throw new IllegalStateException("Unable to inject " + declaringClass.getName() + "." + field, e);
        }
    }
}
