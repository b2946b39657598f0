package org.kie.kogito.jobs.stubs;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.kafka.common.utils.Time;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServer;
import scala.Option;

/**
 * Stand-in for the Kafka broker: one Kafka 3.0 broker with its ZooKeeper, both in this process, on loopback.
 * Run: mvn -q test-compile exec:java@kafka [-Dport=9092]
 */
public final class KafkaStandIn implements AutoCloseable {

    private final ServerCnxnFactory zookeeper;
    private final KafkaServer broker;

    private KafkaStandIn(ServerCnxnFactory zookeeper, KafkaServer broker) {
        this.zookeeper = zookeeper;
        this.broker = broker;
    }

    public static KafkaStandIn start(int port) throws Exception {
        File data = Files.createTempDirectory("kafka-stand-in").toFile();
        data.deleteOnExit();
        ZooKeeperServer server = new ZooKeeperServer(new File(data, "zookeeper"), new File(data, "zookeeper"), 2000);
        ServerCnxnFactory zookeeper = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 60);
        zookeeper.startup(server);
        Properties settings = new Properties();
        settings.put("broker.id", "0");
        settings.put("zookeeper.connect", "127.0.0.1:" + zookeeper.getLocalPort());
        settings.put("listeners", "PLAINTEXT://127.0.0.1:" + port);
        settings.put("log.dirs", new File(data, "kafka").getAbsolutePath());
        // Internal topics get one replica and one partition, unlike Kafka's defaults of three
        // replicas and fifty partitions.
        settings.put("offsets.topic.replication.factor", "1");
        settings.put("offsets.topic.num.partitions", "1");
        settings.put("transaction.state.log.replication.factor", "1");
        settings.put("transaction.state.log.min.isr", "1");
        settings.put("group.initial.rebalance.delay.ms", "0");
        settings.put("auto.create.topics.enable", "true");
        KafkaServer broker = new KafkaServer(new KafkaConfig(settings), Time.SYSTEM, Option.empty(), false);
        broker.startup();
        return new KafkaStandIn(zookeeper, broker);
    }

    @Override
    public void close() {
        broker.shutdown();
        broker.awaitShutdown();
        zookeeper.shutdown();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("port", 9092);
        start(port);
        System.out.println("Kafka stand-in listening on 127.0.0.1:" + port);
    }
}
