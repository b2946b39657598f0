package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.runtime.Application;

class StartTest {

    static Application application;

    @BeforeAll
    static void start() {
        application = Boot.start(Map.of());
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    @Test
    void unknownPathIsAnswered404ByResteasy() throws Exception {
        assertEquals(404, Boot.get("/no/such/path").statusCode());
    }
}
