/*
 * Creates the application-scoped Kafka connector, which carries its connector-name qualifier and
 * Any and is exposed as itself and as the incoming and outgoing connector factory types. create
 * assigns every dependency field, including lazy selections of rebalance listeners, failure
 * handlers and Map configurations, and then calls init. terminate returns an observer of the
 * application context's BeforeDestroyed event that closes the connector only when an instance
 * exists.
 */
package io.smallrye.reactive.messaging.kafka;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.arc.setup.Observer;
import io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder;

import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.BeforeDestroyed;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.reactive.messaging.spi.ConnectorLiteral;
import org.eclipse.microprofile.reactive.messaging.spi.IncomingConnectorFactory;
import org.eclipse.microprofile.reactive.messaging.spi.OutgoingConnectorFactory;

public class KafkaConnector_Bean extends AbstractBean<KafkaConnector> {

    public KafkaConnector_Bean() {
        // With both qualifiers, a lookup by KafkaConnector.CONNECTOR_NAME or by Any finds this
        // bean.
        super("943f300a424cd4b70768cb15616b70a3408de9f5", ApplicationScoped.class, KafkaConnector.class,
                Set.of(ConnectorLiteral.of(KafkaConnector.CONNECTOR_NAME), Any.Literal.INSTANCE), KafkaConnector.class,
                IncomingConnectorFactory.class, OutgoingConnectorFactory.class);
    }

    @Override
    public KafkaConnector create(CreationalContext<KafkaConnector> context) {
        ArcContainer container = Arc.container();
        KafkaConnector instance = new KafkaConnector();
        instance.executionHolder = inject(ExecutionHolder.class);
        instance.consumerRebalanceListeners = container.select(KafkaConsumerRebalanceListener.class, Any.Literal.INSTANCE);
        // The raw Instance casts let each selection be assigned to the field's declared generic
        // type.
        instance.deserializationFailureHandlers = (javax.enterprise.inject.Instance) container
                .select(DeserializationFailureHandler.class, Any.Literal.INSTANCE);
        instance.serializationFailureHandlers = (javax.enterprise.inject.Instance) container
                .select(SerializationFailureHandler.class, Any.Literal.INSTANCE);
        instance.kafkaCDIEvents = inject(KafkaCDIEvents.class);
        // Every Map bean under Any becomes part of the connector's configurations.
        instance.configurations = (javax.enterprise.inject.Instance) container.select(Map.class, Any.Literal.INSTANCE);
        // init runs only after all the fields above are set.
        instance.init();
        return instance;
    }

    /** terminate (@BeforeDestroyed(ApplicationScoped.class), IF_EXISTS): the consumers and producers close. */
    public Observer terminate() {
        // Observes any payload type (Object). The null check skips the close when existing() has
        // no instance.
        return new Observer(this, Object.class, Set.of(BeforeDestroyed.Literal.APPLICATION), 50, event -> {
            KafkaConnector instance = existing();
            if (instance != null) {
                instance.terminate(event);
            }
        });
    }
}
