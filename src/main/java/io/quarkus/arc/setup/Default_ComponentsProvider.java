/*
 * Builds the fixed set of beans and observer methods the container starts with and returns them as
 * one Components value. Most beans are instances of per-bean classes; synthetic beans are
 * SyntheticBean instances whose objects come from suppliers stored at startup under the key given
 * here. Where a bean needs another at construction, such as the Mongo clients bean or the wiring
 * bean, the needed bean is built first, kept in a local and passed in, so the same object is both
 * registered and referenced. Observers are gathered from the beans that declare them as those
 * beans are added.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutiny_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getConfig_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaCDIEvents_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaConnector_Bean;
import io.smallrye.reactive.messaging.providers.MediatorFactory_Bean;
import io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder_Bean;
import io.smallrye.reactive.messaging.providers.extension.ChannelProducer_Bean;
import io.smallrye.reactive.messaging.providers.extension.ChannelProducer_ProducerMethod_produceEmitter_8a2d9a7a2cbb71ef5dc1c42daa6b1fab3b8a9a5d_Bean;
import io.smallrye.reactive.messaging.providers.extension.HealthCenter_Bean;
import io.smallrye.reactive.messaging.providers.extension.MediatorManager_Bean;
import io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory_Bean;
import io.smallrye.reactive.messaging.providers.impl.ConnectorFactories_Bean;
import io.smallrye.reactive.messaging.providers.impl.InternalChannelRegistry_Bean;
import io.smallrye.reactive.messaging.providers.wiring.Wiring_Bean;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.oidc.TokenIntrospectionCache;
import io.quarkus.oidc.UserInfoCache;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver_Bean;
import io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism_Bean;
import io.quarkus.oidc.runtime.OidcIdentityProvider_Bean;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.mongodb.reactive.ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_Bean;
import io.quarkus.mongodb.runtime.MongoClientSupport;
import io.quarkus.mongodb.runtime.MongoClients_Bean;
import io.quarkus.mongodb.runtime.MongodbConfig_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_Bean;
import io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory_Bean;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck_Bean;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_ipm_0a44762e23a6e7dec0f86bedee074db5cf2c0730_Bean;
import io.quarkus.security.spi.runtime.AuthorizationController_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.vertx.core.Vertx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.enterprise.context.Dependent;
import javax.inject.Singleton;

import org.eclipse.microprofile.openapi.OASFilter;
import org.kie.kogito.jobs.service.messaging.ReactiveMessagingEventConsumer_Bean;
import org.kie.kogito.jobs.service.scheduler.impl.TimerDelegateJobScheduler_Bean;
import org.kie.kogito.jobs.service.stream.JobStreams_Bean;
import org.kie.kogito.jobs.service.stream.KafkaJobStreams_Bean;

public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Every entry is a new object built when this method runs, so two calls yield two separate
        // sets of bean objects.
        List<InjectableBean<?>> beans = new ArrayList<>();
        beans.add(new PathMatchingHttpSecurityPolicy_Bean());
        beans.add(new HttpAuthenticator_Bean());
        beans.add(new HttpAuthorizer_Bean());
        beans.add(new IdentityProviderManagerCreator_Bean());
        beans.add(new IdentityProviderManagerCreator_ProducerMethod_ipm_0a44762e23a6e7dec0f86bedee074db5cf2c0730_Bean());
        beans.add(new AuthorizationController_Bean());
        beans.add(new CurrentVertxRequest_Bean());
        beans.add(new SecurityIdentityAssociation_Bean());
        beans.add(new SmallRyeHealthReporter_Bean());
        beans.add(new QuarkusAsyncHealthCheckFactory_Bean());
        beans.add(new ShutdownReadinessCheck_Bean());
        beans.add(new OpenApiDocumentService_Bean());
        // A synthetic bean uses its key both as identifier and as supplier-map key. This one is
        // Dependent, so AbstractBean.get calls create, and with it the supplier, on each lookup.
        beans.add(new SyntheticBean<>("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c",
                Dependent.class, OASFilter.class, OASFilter.class));
        // Vert.x is a Singleton synthetic bean, so its supplier is reached through the singleton
        // context, which keeps the first created instance for later lookups.
        beans.add(new SyntheticBean<>("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                Singleton.class, Vertx.class, Vertx.class));
        // The config bean and the supplier bean are held in locals because MongoClients_Bean
        // receives them wrapped in FixedValueSupplier, so it refers to the very bean objects
        // registered in the list.
        MongodbConfig_Bean mongodbConfig = new MongodbConfig_Bean();
        SyntheticBean<MongoClientSupport> mongoClientSupport = new SyntheticBean<>(
                "io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                Singleton.class, MongoClientSupport.class, MongoClientSupport.class);
        beans.add(mongodbConfig);
        beans.add(mongoClientSupport);
        beans.add(new MongoClients_Bean(new FixedValueSupplier<>(mongodbConfig), new FixedValueSupplier<>(mongoClientSupport)));
        beans.add(new ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_Bean());
        // Observers are collected next to the beans. Only the messaging lifecycle bean and the
        // Kafka connector add to this list.
        List<InjectableObserverMethod<?>> observers = new ArrayList<>();
        // Kept in a local so that the wiring bean gets this same bean object in its constructor.
        MediatorManager_Bean mediatorManager = new MediatorManager_Bean();
        beans.add(mediatorManager);
        beans.add(new Wiring_Bean(mediatorManager));
        beans.add(new MediatorFactory_Bean());
        beans.add(new InternalChannelRegistry_Bean());
        beans.add(new ConnectorFactories_Bean());
        beans.add(new ConfiguredChannelFactory_Bean());
        beans.add(new HealthCenter_Bean());
        beans.add(new ExecutionHolder_Bean());
        beans.add(new QuarkusWorkerPoolRegistry_Bean());
        beans.add(new ChannelProducer_Bean());
        beans.add(new ChannelProducer_ProducerMethod_produceEmitter_8a2d9a7a2cbb71ef5dc1c42daa6b1fab3b8a9a5d_Bean());
        // The lifecycle bean is both registered and asked for its observer methods, which join the
        // shared observer list.
        SmallRyeReactiveMessagingLifecycle_Bean lifecycle = new SmallRyeReactiveMessagingLifecycle_Bean();
        beans.add(lifecycle);
        observers.addAll(lifecycle.observers());
        // A Dependent synthetic bean, so each injection gets a fresh object from the supplier
        // stored under this key.
        beans.add(new SyntheticBean<>("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c",
                Dependent.class, SmallRyeReactiveMessagingContext.class, SmallRyeReactiveMessagingContext.class));
        beans.add(new ConfigProducer_ProducerMethod_getConfig_Bean());
        // The connector is registered as a bean and also supplies one observer through
        // terminate(), which is added right after it.
        KafkaConnector_Bean kafkaConnector = new KafkaConnector_Bean();
        beans.add(kafkaConnector);
        observers.add(kafkaConnector.terminate());
        beans.add(new KafkaCDIEvents_Bean());
        beans.add(new VertxProducer_ProducerMethod_mutiny_Bean());
        beans.add(new ObjectMapperProducer_ProducerMethod_objectMapper_Bean());
        beans.add(new RegisterSerializersAndDeserializersCustomizer_Bean());
        beans.add(new JobStreams_Bean());
        beans.add(new KafkaJobStreams_Bean());
        beans.add(new OidcAuthenticationMechanism_Bean());
        beans.add(new OidcIdentityProvider_Bean());
        beans.add(new DefaultTenantConfigResolver_Bean());
        beans.add(new SyntheticBean<>("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
                Singleton.class, TenantConfigBean.class, TenantConfigBean.class));
        // Exposed under three types besides Object, so a lookup by either cache interface resolves
        // to this one bean.
        beans.add(new SyntheticBean<>(
                "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
                Singleton.class, DefaultTokenIntrospectionUserInfoCache.class, DefaultTokenIntrospectionUserInfoCache.class,
                TokenIntrospectionCache.class, UserInfoCache.class));
        beans.add(new ReactiveMessagingEventConsumer_Bean());
        beans.add(new TimerDelegateJobScheduler_Bean());
        // Beans and observers are passed as the mutable lists built above. The other two arguments
        // are empty immutable collections.
        return new Components(beans, observers, Collections.emptyList(), Collections.emptyMap());
    }
}
