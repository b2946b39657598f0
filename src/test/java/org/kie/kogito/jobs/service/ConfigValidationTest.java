/*
 * Starts the service with a non-numeric backoffRetryMillis and expects the start to throw.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ConfigValidationTest {

    @Test
    void wronglyTypedPropertyStopsTheStart() {
        Throwable failure = assertThrows(RuntimeException.class,
                () -> Boot.start(Map.of("kogito.jobs-service.backoffRetryMillis", "abc")));
        StringBuilder messages = new StringBuilder();
        // The property name may sit in any nested cause, so the messages of the whole chain are
        // joined before the check.
        for (Throwable t = failure; t != null; t = t.getCause()) {
            messages.append(t.getMessage()).append('\n');
        }
        assertTrue(messages.toString().contains("kogito.jobs-service.backoffRetryMillis"), messages.toString());
    }
}
