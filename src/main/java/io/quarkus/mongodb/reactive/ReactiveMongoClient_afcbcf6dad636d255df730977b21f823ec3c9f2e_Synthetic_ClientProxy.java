/*
 * Presents a ReactiveMongoClient whose every call is forwarded to the instance held in the
 * application-scoped context. Each method goes through arc$delegate(), which asks ClientProxies
 * for the bean's instance using the bean and the context captured in the constructor. The proxy
 * keeps no client state of its own, so many injected references can share one underlying client.
 * The constructor needs a running container with an ApplicationScoped context available. Return
 * values, including the Multi and Uni streams, come straight from the delegate with nothing added.
 */
package io.quarkus.mongodb.reactive;

import com.mongodb.ClientSessionOptions;
import com.mongodb.client.model.changestream.ChangeStreamDocument;
import com.mongodb.reactivestreams.client.ClientSession;
import com.mongodb.reactivestreams.client.MongoClient;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.mongodb.ChangeStreamOptions;
import io.quarkus.mongodb.DatabaseListOptions;
import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;

import java.util.List;

import org.bson.Document;
import org.bson.conversions.Bson;

public class ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_ClientProxy
      implements
        ClientProxy,
        ReactiveMongoClient {

   public ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_ClientProxy(
         ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_Bean bean) {
      this.bean = bean;
      // The context is looked up once here, and every later delegate lookup reuses it.
      InjectableContext activeContext = Arc.container().getActiveContext(bean.getScope());
      this.context = activeContext;
   }

   public Object arc_contextualInstance() {
      // Gives container code the real instance behind the proxy rather than the proxy itself.
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public MongoClient unwrap() {
      // Returns the underlying driver client of the delegate, not anything wrapped by this proxy.
      return this.arc$delegate().unwrap();
   }

   public ReactiveMongoDatabase getDatabase(String name) {
      return this.arc$delegate().getDatabase(name);
   }

   public void close() {
      // Closing through any proxy closes the one shared instance that every other reference also
      // reaches.
      this.arc$delegate().close();
   }

   public Multi<String> listDatabaseNames() {
      // The Multi is produced by the delegate; subscription and backpressure are its own,
      // untouched here.
      return this.arc$delegate().listDatabaseNames();
   }

   public Multi<String> listDatabaseNames(ClientSession session) {
      return this.arc$delegate().listDatabaseNames(session);
   }

   public Multi<Document> listDatabases() {
      return this.arc$delegate().listDatabases();
   }

   public Multi<Document> listDatabases(DatabaseListOptions options) {
      return this.arc$delegate().listDatabases(options);
   }

   public Multi<Document> listDatabases(ClientSession session) {
      return this.arc$delegate().listDatabases(session);
   }

   public Multi<Document> listDatabases(ClientSession session, DatabaseListOptions options) {
      return this.arc$delegate().listDatabases(session, options);
   }

   public <T> Multi<T> listDatabases(Class<T> clazz, DatabaseListOptions options) {
      // The overloads taking a Class map each result document to that type in the delegate; the
      // proxy only passes the arguments along unchanged.
      return this.arc$delegate().listDatabases(clazz, options);
   }

   public <T> Multi<T> listDatabases(Class<T> clazz) {
      return this.arc$delegate().listDatabases(clazz);
   }

   public <T> Multi<T> listDatabases(ClientSession session, Class<T> clazz) {
      return this.arc$delegate().listDatabases(session, clazz);
   }

   public <T> Multi<T> listDatabases(ClientSession session, Class<T> clazz, DatabaseListOptions options) {
      return this.arc$delegate().listDatabases(session, clazz, options);
   }

   public Multi<ChangeStreamDocument<Document>> watch() {
      return this.arc$delegate().watch();
   }

   public Multi<ChangeStreamDocument<Document>> watch(ChangeStreamOptions options) {
      return this.arc$delegate().watch(options);
   }

   public Multi<ChangeStreamDocument<Document>> watch(ClientSession session, ChangeStreamOptions options) {
      return this.arc$delegate().watch(session, options);
   }

   public Multi<ChangeStreamDocument<Document>> watch(List<? extends Bson> pipeline) {
      // Pipeline, session and options arguments are forwarded in the same order the delegate's
      // matching overload expects.
      return this.arc$delegate().watch(pipeline);
   }

   public Multi<ChangeStreamDocument<Document>> watch(List<? extends Bson> pipeline, ChangeStreamOptions options) {
      return this.arc$delegate().watch(pipeline, options);
   }

   public Multi<ChangeStreamDocument<Document>> watch(ClientSession session) {
      return this.arc$delegate().watch(session);
   }

   public Multi<ChangeStreamDocument<Document>> watch(ClientSession session, List<? extends Bson> pipeline) {
      return this.arc$delegate().watch(session, pipeline);
   }

   public Multi<ChangeStreamDocument<Document>> watch(ClientSession session, List<? extends Bson> pipeline,
         ChangeStreamOptions options) {
      return this.arc$delegate().watch(session, pipeline, options);
   }

   public <T> Multi<ChangeStreamDocument<T>> watch(Class<T> clazz) {
      return this.arc$delegate().watch(clazz);
   }

   public <T> Multi<ChangeStreamDocument<T>> watch(Class<T> clazz, ChangeStreamOptions options) {
      return this.arc$delegate().watch(clazz, options);
   }

   public <T> Multi<ChangeStreamDocument<T>> watch(ClientSession session, Class<T> clazz) {
      return this.arc$delegate().watch(session, clazz);
   }

   public <T> Multi<ChangeStreamDocument<T>> watch(ClientSession session, Class<T> clazz, ChangeStreamOptions options) {
      return this.arc$delegate().watch(session, clazz, options);
   }

   public <T> Multi<ChangeStreamDocument<T>> watch(List<? extends Bson> pipeline, Class<T> clazz) {
      return this.arc$delegate().watch(pipeline, clazz);
   }

   public <T> Multi<ChangeStreamDocument<T>> watch(List<? extends Bson> pipeline, Class<T> clazz,
         ChangeStreamOptions options) {
      return this.arc$delegate().watch(pipeline, clazz, options);
   }

   public <T> Multi<ChangeStreamDocument<T>> watch(ClientSession session, List<? extends Bson> pipeline,
         Class<T> clazz) {
      return this.arc$delegate().watch(session, pipeline, clazz);
   }

   public <T> Multi<ChangeStreamDocument<T>> watch(ClientSession session, List<? extends Bson> pipeline,
         Class<T> clazz, ChangeStreamOptions options) {
      return this.arc$delegate().watch(session, pipeline, clazz, options);
   }

   public Uni<ClientSession> startSession() {
      // The returned Uni comes from the delegate, so the session belongs to the underlying client.
      return this.arc$delegate().startSession();
   }

   public Uni<ClientSession> startSession(ClientSessionOptions options) {
      return this.arc$delegate().startSession(options);
   }

   public String toString() {
      // Delegating toString means printing the proxy shows the real client's text.
      return this.arc$delegate().toString();
   }

   private ReactiveMongoClient arc$delegate() {
      ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_Bean bean = this.bean;
      // The delegate is not cached, so each call reaches whatever instance the context currently
      // holds for the bean.
      return (ReactiveMongoClient)ClientProxies.getApplicationScopedDelegate(this.context, bean);
   }

   /**
    * The bean whose identity the proxy reports and whose instance it looks up.
    */
   private final ReactiveMongoClient_afcbcf6dad636d255df730977b21f823ec3c9f2e_Synthetic_Bean bean;
   /**
    * Context captured at construction, used in every delegate lookup.
    */
   private final InjectableContext context;
}
