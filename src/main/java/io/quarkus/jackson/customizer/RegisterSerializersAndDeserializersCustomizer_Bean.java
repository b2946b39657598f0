/*
 * Singleton bean for the customizer, registered under its own class and under the
 * ObjectMapperCustomizer interface. Lookups by that interface, such as the one the object mapper
 * producer bean makes, can therefore find it.
 */
package io.quarkus.jackson.customizer;

import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.jackson.ObjectMapperCustomizer;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class RegisterSerializersAndDeserializersCustomizer_Bean
        extends AbstractBean<RegisterSerializersAndDeserializersCustomizer> {

    public RegisterSerializersAndDeserializersCustomizer_Bean() {
        super("fd33481606f237ee4ea51ac996e960802c0b62c6", Singleton.class,
                RegisterSerializersAndDeserializersCustomizer.class, RegisterSerializersAndDeserializersCustomizer.class,
                ObjectMapperCustomizer.class);
    }

    @Override
    public RegisterSerializersAndDeserializersCustomizer create(
            CreationalContext<RegisterSerializersAndDeserializersCustomizer> context) {
        // No fields need injecting; the singleton context keeps the one instance created here.
        return new RegisterSerializersAndDeserializersCustomizer();
    }
}
