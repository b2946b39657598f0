/*
 * A bean whose instances are not constructed here but are taken from ArcRecorder's static supplier
 * map. The lookup uses the same key that serves as the bean's identifier.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.runtime.ArcRecorder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

/** A synthetic bean: its instance comes from the supplier a recorded step put into the supplier map under its key. */
public class SyntheticBean<T> extends AbstractBean<T> {

    private final String key;

    public SyntheticBean(String key, Class<? extends Annotation> scope, Class<?> beanClass, Type... types) {
        super(key, scope, beanClass, types);
        this.key = key;
    }

    @Override
    public T create(CreationalContext<T> context) {
        Supplier<?> supplier = ArcRecorder.supplierMap.get(key);
        // No entry under the key means no supplier has been stored yet. Creation then fails with a
        // CreationException that names the bean class and key, instead of returning null.
        if (supplier == null) {
            throw new CreationException("Synthetic bean instance for " + getBeanClass().getName()
                    + " not initialized yet: " + key);
        }
        return (T) supplier.get();
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }
}
