/*
 * Starts an in-memory MongoDB server on a free port and boots the application against it with
 * database jobs-test. It then uses the injected reactive client to insert one document and read it
 * back, and checks that jobs-test is the only database listed.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.bson.Document;
import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.Test;
import org.kie.kogito.jobs.stubs.MongoStandIn;

import de.bwaldvogel.mongo.MongoServer;
import io.quarkus.arc.Arc;
import io.quarkus.mongodb.reactive.ReactiveMongoClient;
import io.quarkus.mongodb.reactive.ReactiveMongoCollection;
import io.quarkus.runtime.Application;

class MongoClientTest {

    @Test
    void reactiveClientBeanWritesAndReadsTheConfiguredDatabase() {
        int mongoPort = Boot.freePort();
        MongoServer mongo = MongoStandIn.start(mongoPort);
        Application application = Boot.start(Map.of("quarkus.mongodb.connection-string", "mongodb://127.0.0.1:" + mongoPort,
                "quarkus.mongodb.database", "jobs-test"));
        try {
            ReactiveMongoClient client = Arc.container().instance(ReactiveMongoClient.class).get();
            String database = ConfigProvider.getConfig().getValue("quarkus.mongodb.database", String.class);
            ReactiveMongoCollection<Document> collection = client.getDatabase(database).getCollection("things");
            // Each blocking wait is capped at ten seconds, so an unreachable server fails the test
            // instead of hanging it.
            collection.insertOne(new Document("_id", "a").append("value", 42)).await().atMost(Duration.ofSeconds(10));
            Document read = collection.find().collect().first().await().atMost(Duration.ofSeconds(10));
            assertEquals(42, read.getInteger("value"));
            // The memory backend starts empty, so the insert above is what creates jobs-test, the
            // only name expected.
            assertEquals(List.of("jobs-test"), client.listDatabaseNames().collect().asList().await().atMost(Duration.ofSeconds(10)));
        } finally {
            // Both are stopped in finally, so a failed assertion still frees the ports for later
            // tests.
            application.stop();
            mongo.shutdownNow();
        }
    }
}
