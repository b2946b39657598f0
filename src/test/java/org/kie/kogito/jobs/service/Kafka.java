/*
 * Test helper that writes string records to a Kafka topic and reads them back. send blocks until
 * the broker acknowledges the record. read subscribes under a fresh random group id with
 * auto.offset.reset=earliest, so it has no committed offsets and starts from the topic's first
 * record; it then polls until the predicate matches a value or the timeout passes.
 */
package org.kie.kogito.jobs.service;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;

/** Sends to and reads from the topics of the stand-in broker. */
final class Kafka {

    private Kafka() {
    }

    static void send(String servers, String topic, String value) throws Exception {
        try (KafkaProducer<String, String> producer = new KafkaProducer<>(Map.of("bootstrap.servers", servers),
                new StringSerializer(), new StringSerializer())) {
            // Calling get() waits for the acknowledgement, so a read that follows can see this
            // record, and a failed send throws here instead of being lost.
            producer.send(new ProducerRecord<>(topic, value)).get();
        }
    }

    /** The values read from the start of the topic until one matches, or until the time is up. */
    static List<String> read(String servers, String topic, Predicate<String> last, Duration timeout) {
        List<String> values = new ArrayList<>();
        try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(Map.of("bootstrap.servers", servers,
                "group.id", UUID.randomUUID().toString(), "auto.offset.reset", "earliest"),
                new StringDeserializer(), new StringDeserializer())) {
            consumer.subscribe(List.of(topic));
            long end = System.currentTimeMillis() + timeout.toMillis();
            // The deadline is checked only between polls, so a call can run up to about 200 ms
            // past the timeout.
            while (System.currentTimeMillis() < end) {
                for (ConsumerRecord<String, String> record : consumer.poll(Duration.ofMillis(200))) {
                    values.add(record.value());
                    // The matching value is already in the list when it is returned; later records
                    // in the same batch are dropped.
                    if (last.test(record.value())) {
                        return values;
                    }
                }
            }
        }
        // On timeout the values seen so far are returned, possibly an empty list, instead of
        // failing.
        return values;
    }
}
