/*
 * Creates the application-scoped ConfiguredChannelFactory, which is also exposed as a
 * ChannelRegistar. It passes the connector factories, a Config selection and an Any selection of
 * channel registries to the constructor, then sets publisherDecoratorInstance by name.
 */
package io.smallrye.reactive.messaging.providers.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.setup.AbstractBean;
import io.smallrye.reactive.messaging.ChannelRegistar;
import io.smallrye.reactive.messaging.ChannelRegistry;
import io.smallrye.reactive.messaging.providers.PublisherDecorator;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.Config;

public class ConfiguredChannelFactory_Bean extends AbstractBean<ConfiguredChannelFactory> {

    public ConfiguredChannelFactory_Bean() {
        super("a4a838069620f9b72cd1d1cc4f48907415cc2cad", ApplicationScoped.class, ConfiguredChannelFactory.class,
                ConfiguredChannelFactory.class, ChannelRegistar.class);
    }

    @Override
    public ConfiguredChannelFactory create(CreationalContext<ConfiguredChannelFactory> context) {
        ArcContainer container = Arc.container();
        ConfiguredChannelFactory instance = new ConfiguredChannelFactory(inject(ConnectorFactories.class),
                container.select(Config.class), container.select(ChannelRegistry.class, Any.Literal.INSTANCE));
        // This field is set by its name as a string after construction, so renaming the field in
        // ConfiguredChannelFactory means changing this string too.
        inject(instance, ConfiguredChannelFactory.class, "publisherDecoratorInstance",
                container.select(PublisherDecorator.class));
        return instance;
    }
}
