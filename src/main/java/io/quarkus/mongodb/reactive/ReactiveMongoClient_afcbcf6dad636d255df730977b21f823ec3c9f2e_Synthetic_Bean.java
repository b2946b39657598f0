/*
 * Registers the ReactiveMongoClient as an application-scoped synthetic bean. create() fetches the
 * real client from a Supplier that ArcRecorder.supplierMap holds under a fixed key.
 * get(CreationalContext) hands out a client proxy instead, built once and cached. Equality and
 * hashing depend only on the identifier string, never on object state. The supplier must be in the
 * map before create runs, or creation fails with a CreationException.
 */
package io.quarkus.mongodb.reactive;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_Bean
      implements
        InjectableBean,
        Supplier {

   private final Map params;
   private final Set types;
   /**
    * Cached proxy, volatile so a proxy stored by one thread is visible to others reading the
    * field.
    */
   private volatile ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_ClientProxy proxy;

   public String getIdentifier() {
      return "afcbcf6dad636d255df730977b21f823ec3c9f2e";
   }

   public Object get() {
      return this;
   }

   public ReactiveMongoClient create(CreationalContext context) {
      try {
         // The map lookup returns null until the runtime-init step has registered the supplier
         // under this key.
         Supplier supplier = (Supplier)ArcRecorder.supplierMap
               .get("io_quarkus_mongodb_reactive_ReactiveMongoClient_3cb728d15a0a04006cc75d03f784feb2bba9a5fb");
         if (supplier != null) {
            return (ReactiveMongoClient)supplier.get();
         } else {
            throw new CreationException(
                  "Synthetic bean instance for io.quarkus.mongodb.reactive.ReactiveMongoClient not initialized yet: io_quarkus_mongodb_reactive_ReactiveMongoClient_3cb728d15a0a04006cc75d03f784feb2bba9a5fb\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
         }
      } catch (Throwable thrown) {
         // The unchecked cast in rethrow lets checked throwables leave without being declared, and
         // the CreationException above passes through unchanged.
         throw rethrow(thrown);
      }
   }

   public ReactiveMongoClient get(CreationalContext context) {
      // Callers get the proxy, not the client; the proxy fetches the real instance from the
      // application context on each call.
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return ReactiveMongoClient.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.SYNTHETIC;
   }

   public boolean equals(Object other) {
      // Any InjectableBean with the same identifier counts as equal, even if it is a different
      // object.
      return this == other
            ? true
            : (other == null
                  ? false
                  : (other instanceof InjectableBean ? "afcbcf6dad636d255df730977b21f823ec3c9f2e".equals(((InjectableBean)other).getIdentifier())
                        : false));
   }

   public int hashCode() {
      // A fixed value, so every instance of this class hashes alike, in line with equals relying
      // only on the identifier.
      return -512698740;
   }

   private ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_ClientProxy proxy() {
      // Reading the volatile field once into a local keeps the null check and the returned value
      // consistent.
      ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_ClientProxy proxy = this.proxy;
      return proxy == null
            ? (this.proxy = new ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_ClientProxy(this))
            : proxy;
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         // Passing false loads the class without running its static initializers; the bean's only
         // type is ReactiveMongoClient.
         Object[] typeClasses = new Object[]{Class.forName("io.quarkus.mongodb.reactive.ReactiveMongoClient", false, contextClassLoader)};
         this.types = Sets.of(typeClasses);
         Map emptyParams = Collections.emptyMap();
         this.params = emptyParams;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
}
