/*
 * Defines the singleton bean that builds, hands out and tears down MongoClients. The constructor
 * prepares one reference provider for each of the five MongoClients constructor parameters.
 * create() draws a value from each provider in parameter order and passes them to that
 * constructor. get(CreationalContext) goes through the active Singleton context, which keeps one
 * instance. destroy stops the clients and then releases the creational context. The configuration
 * comes from a CurrentInjectionPointProvider, the client support supplier is passed in by the
 * caller, and three Instance providers give lazy access to codec providers, property codec
 * providers and command listeners.
 */
package io.quarkus.mongodb.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

public class MongoClients_Bean implements InjectableBean, Supplier {

  private final Set types;
  /**
   * The five suppliers match constructor parameters 0 to 4 in order: config, client support, codec
   * providers, property codec providers, command listeners.
   */
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier3;
  private final Supplier injectProviderSupplier4;
  private final Supplier injectProviderSupplier5;

  public String getIdentifier() {
    return "3ac0990329a61a1ef174bb3ae3b9fe75cbd560aa";
  }

  public Object get() {
    return this;
  }

  public void destroy(MongoClients clients, CreationalContext context) {
    // Clients are stopped first, then release frees the dependent objects that were created for
    // the injection points.
    clients.stop();
    context.release();
  }

  public void destroy(Object instance, CreationalContext context) {
    // The untyped overload casts and delegates, so an instance that is not a MongoClients fails
    // with a ClassCastException.
    this.destroy((MongoClients)instance, context);
  }

  public MongoClients create(CreationalContext context) {
    InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
    // Each dependency gets a child of the given context, so objects it creates are released
    // together with this bean in destroy.
    CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    MongodbConfig config = (MongodbConfig)provider.get((CreationalContext)childContext);
    provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    MongoClientSupport clientSupport = (MongoClientSupport)provider.get((CreationalContext)childContext);
    provider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Instance codecProviders = (Instance)provider.get((CreationalContext)childContext);
    provider = (InjectableReferenceProvider)this.injectProviderSupplier4.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Instance propertyCodecProviders = (Instance)provider.get((CreationalContext)childContext);
    provider = (InjectableReferenceProvider)this.injectProviderSupplier5.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Instance commandListeners = (Instance)provider.get((CreationalContext)childContext);
    // The argument order must match the constructor signature looked up in the constructor of this
    // bean.
    return new MongoClients(config, clientSupport, codecProviders, propertyCodecProviders, commandListeners);
  }

  public MongoClients get(CreationalContext context) {
    ArcContainer container = Arc.container();
    // A fresh creational context, used only if the Singleton context has no instance yet and must
    // create one.
    CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)this);
    // Once the instance exists, every call returns that same MongoClients from the Singleton
    // context.
    return (MongoClients)((Context)container.getActiveContext(Singleton.class)).get((Contextual)this, creationalContext);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return MongoClients.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object other) {
    // Equal to any InjectableBean that reports the same identifier.
    return this == other?true:(other == null?false:(other instanceof InjectableBean? "3ac0990329a61a1ef174bb3ae3b9fe75cbd560aa".equals(((InjectableBean)other).getIdentifier()):false));
  }

  public int hashCode() {
    // A fixed hash for every instance, matching equals, which depends only on the identifier.
    return 1922920224;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public MongoClients_Bean(Supplier injectionPointSupplier, Supplier clientSupportProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // Default qualifiers only, so the config is resolved by its type alone.
      Set configQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Class configType = Class.forName("io.quarkus.mongodb.runtime.MongodbConfig", false, contextClassLoader);
      // The constructor is looked up again for each parameter; the trailing index passed to each
      // provider (0, 2, 3, 4) marks which parameter it fills.
      Constructor configConstructor = Reflections.findConstructor(MongoClients.class, new Class[]{MongodbConfig.class, MongoClientSupport.class, Instance.class, Instance.class, Instance.class});
      // Wraps the caller's injection-point supplier for parameter 0; the empty HashSet means no
      // extra annotations on this point.
      CurrentInjectionPointProvider configProvider = new CurrentInjectionPointProvider((InjectableBean)this, injectionPointSupplier, (Type)configType, configQualifiers, new HashSet(), (Member)configConstructor, 0);
      // FixedValueSupplier always returns the same provider, giving every field the same Supplier
      // shape as the one passed in.
      this.injectProviderSupplier1 = new FixedValueSupplier(configProvider);
      // The caller's supplier is stored as it is and is only called inside create.
      this.injectProviderSupplier2 = clientSupportProviderSupplier;
      Set codecQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Type[] codecTypeArguments = new Type[]{Class.forName("org.bson.codecs.configuration.CodecProvider", false, Thread.currentThread().getContextClassLoader())};
      Class codecInstanceType = Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      // Builds the parameterized type Instance<CodecProvider> at runtime, because the type
      // argument is erased from the constructor's Class array.
      ParameterizedTypeImpl codecType = new ParameterizedTypeImpl(codecInstanceType, codecTypeArguments);
      Constructor codecConstructor = Reflections.findConstructor(MongoClients.class, new Class[]{MongodbConfig.class, MongoClientSupport.class, Instance.class, Instance.class, Instance.class});
      // Parameter index 2; the Instance resolves codec providers lazily when it is iterated.
      InstanceProvider codecProvider = new InstanceProvider(codecType, codecQualifiers, (InjectableBean)this, new HashSet(), (Member)codecConstructor, 2);
      this.injectProviderSupplier3 = new FixedValueSupplier(codecProvider);
      Set propertyCodecQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Type[] propertyCodecTypeArguments = new Type[]{Class.forName("org.bson.codecs.pojo.PropertyCodecProvider", false, Thread.currentThread().getContextClassLoader())};
      Class propertyCodecInstanceType = Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl propertyCodecType = new ParameterizedTypeImpl(propertyCodecInstanceType, propertyCodecTypeArguments);
      Constructor propertyCodecConstructor = Reflections.findConstructor(MongoClients.class, new Class[]{MongodbConfig.class, MongoClientSupport.class, Instance.class, Instance.class, Instance.class});
      // Parameter index 3, same pattern as the codec provider but for PropertyCodecProvider.
      InstanceProvider propertyCodecProvider = new InstanceProvider(propertyCodecType, propertyCodecQualifiers, (InjectableBean)this, new HashSet(), (Member)propertyCodecConstructor, 3);
      this.injectProviderSupplier4 = new FixedValueSupplier(propertyCodecProvider);
      Set listenerQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Type[] listenerTypeArguments = new Type[]{Class.forName("com.mongodb.event.CommandListener", false, Thread.currentThread().getContextClassLoader())};
      Class listenerInstanceType = Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl listenerType = new ParameterizedTypeImpl(listenerInstanceType, listenerTypeArguments);
      Constructor listenerConstructor = Reflections.findConstructor(MongoClients.class, new Class[]{MongodbConfig.class, MongoClientSupport.class, Instance.class, Instance.class, Instance.class});
      // Parameter index 4, giving access to CommandListener beans.
      InstanceProvider listenerProvider = new InstanceProvider(listenerType, listenerQualifiers, (InjectableBean)this, new HashSet(), (Member)listenerConstructor, 4);
      this.injectProviderSupplier5 = new FixedValueSupplier(listenerProvider);
      // The bean can be resolved as MongoClients or as Object.
      Object[] typeClasses = new Object[]{Class.forName("io.quarkus.mongodb.runtime.MongoClients", false, contextClassLoader), Class.forName("java.lang.Object", false, contextClassLoader)};
      this.types = Sets.of(typeClasses);
    } catch (Throwable thrown) {
      // A ClassNotFoundException or any other failure while setting up leaves the constructor
      // unchecked and unchanged.
      throw rethrow(thrown);
    }
  }
}
