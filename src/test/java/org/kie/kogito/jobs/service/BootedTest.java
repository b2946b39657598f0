package org.kie.kogito.jobs.service;

import org.junit.jupiter.api.AfterAll;

import io.quarkus.runtime.Application;

/** A test class that boots the service once ({@code @BeforeAll}) and stops it after its tests. */
abstract class BootedTest {

    static Application application;

    @AfterAll
    static void stop() {
        application.stop();
    }
}
