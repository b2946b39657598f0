package org.kie.kogito.jobs.stubs;

import java.net.InetSocketAddress;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stand-in for MongoDB: mongo-java-server with its memory backend, on loopback.
 * Run: mvn -q test-compile exec:java@mongo [-Dport=27017]
 */
public final class MongoStandIn {

    private MongoStandIn() {
    }

    public static MongoServer start(int port) {
        // Data is kept only in memory, unlike MongoDB.
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind(new InetSocketAddress("127.0.0.1", port));
        return server;
    }

    public static void main(String[] args) {
        int port = Integer.getInteger("port", 27017);
        start(port);
        System.out.println("MongoDB stand-in listening on 127.0.0.1:" + port);
    }
}
