/*
 * Creates the application-scoped ConnectorFactories from four Any selections and the bean manager.
 * The selections cover inbound and outbound connectors and incoming and outgoing connector
 * factories.
 */
package io.smallrye.reactive.messaging.providers.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.setup.AbstractBean;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.reactive.messaging.spi.IncomingConnectorFactory;
import org.eclipse.microprofile.reactive.messaging.spi.OutgoingConnectorFactory;

import io.smallrye.reactive.messaging.connector.InboundConnector;
import io.smallrye.reactive.messaging.connector.OutboundConnector;

public class ConnectorFactories_Bean extends AbstractBean<ConnectorFactories> {

    public ConnectorFactories_Bean() {
        super("affd8b1fe1c7c58343e589a0d1b3aea14e5606c2", ApplicationScoped.class, ConnectorFactories.class, ConnectorFactories.class);
    }

    @Override
    public ConnectorFactories create(CreationalContext<ConnectorFactories> context) {
        ArcContainer container = Arc.container();
        // The order is inbound connector, incoming factory, outbound connector, outgoing factory,
        // then bean manager. Swapping two selections would still compile, because select returns
        // the same Instance type, but the lists would be mixed up.
        return new ConnectorFactories(container.select(InboundConnector.class, Any.Literal.INSTANCE),
                container.select(IncomingConnectorFactory.class, Any.Literal.INSTANCE),
                container.select(OutboundConnector.class, Any.Literal.INSTANCE),
                container.select(OutgoingConnectorFactory.class, Any.Literal.INSTANCE), container.beanManager());
    }
}
