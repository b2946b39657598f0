/*
 * Checks that after the shutdown listeners have run, readiness reports down and both health routes
 * answer 503, while the application is not yet stopped.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.smallrye.health.SmallRyeHealth;
import io.smallrye.health.SmallRyeHealthReporter;

class GracefulShutdownTest {

    @Test
    void readinessIsDownAndRequestsRefusedOnceShutdownBegins() throws Exception {
        Application application = Boot.start(Map.of("quarkus.shutdown.timeout", "1s"));
        // Readiness answers 200 before shutdown begins, so the later 503 comes from the shutdown
        // step.
        assertEquals(200, Boot.get("/q/health/ready").statusCode());

        // the first phase of Application.stop(): the shutdown listeners that ShutdownListenerBuildStep set up are told
        ShutdownRecorder.runShutdown();
        SmallRyeHealth readiness = Arc.container().instance(SmallRyeHealthReporter.class).get().getReadiness();
        assertTrue(readiness.isDown(), readiness.getPayload().toString());
        assertEquals(503, Boot.get("/q/health/ready").statusCode());
        assertEquals(503, Boot.get("/q/health/live").statusCode());

        // stop runs the remaining shutdown after the checks.
        application.stop();
    }
}
