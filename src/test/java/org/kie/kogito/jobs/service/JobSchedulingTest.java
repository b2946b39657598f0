/*
 * Runs the whole job cycle end to end. A Kafka broker, a MongoDB server and an HTTP callback
 * server start before the service. Jobs are requested as cloud events on the requests topic, and
 * each test checks the statuses published on the status topic, the number of callback calls and
 * the stored status. Callback paths starting with /ok answer 200 and others 500, so the path picks
 * success or failure.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.bson.Document;
import org.eclipse.microprofile.reactive.messaging.Message;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.kie.kogito.jobs.api.event.JobCloudEvent;
import org.kie.kogito.jobs.service.messaging.ReactiveMessagingEventConsumer;
import org.kie.kogito.jobs.stubs.KafkaStandIn;
import org.kie.kogito.jobs.stubs.MongoStandIn;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import de.bwaldvogel.mongo.MongoServer;
import io.quarkus.arc.Arc;
import io.quarkus.mongodb.reactive.ReactiveMongoClient;
import io.quarkus.runtime.Application;

/** Job requests through Kafka, timers, callbacks and the MongoDB store, with a local HTTP server as the callback. */
class JobSchedulingTest {

    static final String REQUESTS = "kogito-job-service-job-request-events";
    static final String STATUS = "kogito-job-service-job-status-events";
    /**
     * Calls per callback path, written by the server's handler and read by the tests; each test
     * uses its own path so counts don't mix.
     */
    static final Map<String, AtomicInteger> CALLS = new ConcurrentHashMap<>();
    static KafkaStandIn kafka;
    static MongoServer mongo;
    static HttpServer callbacks;
    static Application application;
    static String servers;

    @BeforeAll
    static void start() throws Exception {
        int kafkaPort = Boot.freePort();
        servers = "127.0.0.1:" + kafkaPort;
        kafka = KafkaStandIn.start(kafkaPort);
        int mongoPort = Boot.freePort();
        mongo = MongoStandIn.start(mongoPort);
        // Port 0 lets the OS choose; request reads the actual port back from the server's address.
        callbacks = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        callbacks.createContext("/", exchange -> {
            CALLS.computeIfAbsent(exchange.getRequestURI().getPath(), path -> new AtomicInteger()).incrementAndGet();
            // The length -1 sends the status with no response body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/ok") ? 200 : 500, -1);
            exchange.close();
        });
        callbacks.start();
        // A 100 ms backoff and a 300 ms retry window let a failing job retry a few times and reach
        // ERROR quickly.
        application = Boot.start(Map.of("kafka.bootstrap.servers", servers,
                "quarkus.mongodb.connection-string", "mongodb://127.0.0.1:" + mongoPort,
                "kogito.jobs-service.backoffRetryMillis", "100",
                "kogito.jobs-service.maxIntervalLimitToRetryMillis", "300"));
    }

    @AfterAll
    static void stop() {
        // The service stops before the servers it talks to.
        application.stop();
        callbacks.stop(0);
        mongo.shutdownNow();
        kafka.close();
    }

    static String request(String type, String id, String callbackPath, long delayMillis) {
        // Shorthand for a request with no extra data fields.
        return request(type, id, callbackPath, delayMillis, "");
    }

    static String request(String type, String id, String callbackPath, long delayMillis, String more) {
        String callback = "http://127.0.0.1:" + callbacks.getAddress().getPort() + callbackPath;
        // Builds the cloud event JSON by hand. Its id is type-id, fireTime is now plus
        // delayMillis, and more is inserted inside data for extra fields; for example, 500 ms
        // makes the job fire half a second after the request is built.
        return "{\"specversion\":\"1.0\",\"id\":\"" + type + "-" + id + "\",\"source\":\"http://test\",\"type\":\"" + type
                + "\",\"data\":{\"id\":\"" + id + "\",\"fireTime\":\"" + OffsetDateTime.now().plusNanos(delayMillis * 1_000_000)
                + "\",\"callbackEndpoint\":\"" + callback + "\"" + more + "}}";
    }

    /** The statuses published for a job, in order, until the given one. */
    static List<String> statuses(String id, String last) {
        ObjectMapper mapper = new ObjectMapper();
        // The text check only finds where reading stops; records are then parsed, and only those
        // whose data id equals id exactly are kept, so a job whose id contains this one is left
        // out.
        return Kafka.read(servers, STATUS, value -> value.contains("\"id\":\"" + id + "\"") && value.contains("\"" + last + "\""),
                Duration.ofSeconds(30)).stream().map(value -> {
                    try {
                        return mapper.readTree(value).get("data");
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }).filter(data -> id.equals(data.get("id").asText())).map(data -> data.get("status").asText())
                .collect(Collectors.toList());
    }

    static String stored(String id) {
        // Reads the stored document straight from the jobs collection in database kogito, by _id.
        Document job = Arc.container().instance(ReactiveMongoClient.class).get().getDatabase("kogito").getCollection("jobs")
                .find(new Document("_id", id)).collect().first().await().atMost(Duration.ofSeconds(10));
        return job.getString("status");
    }

    @Test
    void createdJobCallsBackAndEndsExecuted() throws Exception {
        // An unparseable record goes first, and the job sent after it must still run.
        Kafka.send(servers, REQUESTS, "this is not json");
        Kafka.send(servers, REQUESTS, request(JobCloudEvent.CREATE_JOB_REQUEST, "job-ok", "/ok/1", 500));
        // One SCHEDULED on create, then EXECUTED after the single successful callback.
        assertEquals(List.of("SCHEDULED", "EXECUTED"), statuses("job-ok", "EXECUTED"));
        assertEquals(1, CALLS.get("/ok/1").get());
        assertEquals("EXECUTED", stored("job-ok"));
    }

    @Test
    void repeatingJobRunsUpToItsLimit() throws Exception {
        // more adds repeatInterval 200 and repeatLimit 3 to the job's data.
        Kafka.send(servers, REQUESTS, request(JobCloudEvent.CREATE_JOB_REQUEST, "job-repeat", "/ok/repeat", 100,
                ",\"repeatInterval\":200,\"repeatLimit\":3"));
        // SCHEDULED is published on create and after the first two successes, then EXECUTED after
        // the third.
        assertEquals(List.of("SCHEDULED", "SCHEDULED", "SCHEDULED", "EXECUTED"), statuses("job-repeat", "EXECUTED"));
        assertEquals(3, CALLS.get("/ok/repeat").get());
    }

    @Test
    void failingCallbackIsRetriedThenInError() throws Exception {
        Kafka.send(servers, REQUESTS, request(JobCloudEvent.CREATE_JOB_REQUEST, "job-fail", "/fail/1", 100));
        // /fail answers 500 every time, so the job retries until the 300 ms window has passed.
        List<String> statuses = statuses("job-fail", "ERROR");
        assertEquals("SCHEDULED", statuses.get(0));
        assertEquals("ERROR", statuses.get(statuses.size() - 1));
        assertTrue(statuses.subList(1, statuses.size() - 1).stream().allMatch("RETRY"::equals), statuses.toString());
        // At least two RETRY entries are required; the exact count depends on timing.
        assertTrue(statuses.size() >= 4, statuses.toString());
        // Each status after SCHEDULED follows one callback, so the call count is the list size
        // minus one.
        assertEquals(statuses.size() - 1, CALLS.get("/fail/1").get());
        assertEquals("ERROR", stored("job-fail"));
    }

    @Test
    void cancelledJobIsNeverCalled() throws Exception {
        // The 2 s delay leaves time for the cancel to arrive before the fire time.
        Kafka.send(servers, REQUESTS, request(JobCloudEvent.CREATE_JOB_REQUEST, "job-cancel", "/ok/cancel", 2000));
        Kafka.send(servers, REQUESTS, request(JobCloudEvent.CANCEL_JOB_REQUEST, "job-cancel", "/ok/cancel", 0));
        assertEquals(List.of("SCHEDULED", "CANCELED"), statuses("job-cancel", "CANCELED"));
        // Waiting past the original fire time shows that no callback came.
        Thread.sleep(2500);
        assertEquals(null, CALLS.get("/ok/cancel"));
        assertEquals("CANCELED", stored("job-cancel"));
    }

    @Test
    void requestsTheSchedulerCannotActOnAreNacked() throws Exception {
        // Three events the scheduler can't act on: one without data, one with an unknown type, and
        // a cancel for an id that was never scheduled.
        JobCloudEvent withoutData = new JobCloudEvent();
        withoutData.setType(JobCloudEvent.CREATE_JOB_REQUEST);
        ObjectMapper mapper = Arc.container().instance(ObjectMapper.class).get();
        JobCloudEvent unknownType = mapper.readValue(request("Unknown", "job-x", "/ok/x", 0), JobCloudEvent.class);
        JobCloudEvent unknownJob = mapper.readValue(request(JobCloudEvent.CANCEL_JOB_REQUEST, "job-y", "/ok/y", 0),
                JobCloudEvent.class);
        for (JobCloudEvent event : List.of(withoutData, unknownType, unknownJob)) {
            CompletableFuture<Throwable> nacked = new CompletableFuture<>();
            // The ack does nothing; the nack stores its cause so the test can check why the
            // message was rejected.
            Message<JobCloudEvent> message = Message.of(event, () -> CompletableFuture.completedFuture(null), cause -> {
                nacked.complete(cause);
                return CompletableFuture.completedFuture(null);
            });
            // The consumer is called directly, without going through Kafka.
            Arc.container().instance(ReactiveMessagingEventConsumer.class).get().onKogitoServiceRequest(message)
                    .await().atMost(Duration.ofSeconds(10));
            // Each event must be nacked with an IllegalArgumentException within 10 s.
            assertInstanceOf(IllegalArgumentException.class, nacked.get(10, TimeUnit.SECONDS));
        }
    }
}
