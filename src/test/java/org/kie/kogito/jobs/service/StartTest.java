/*
 * Boots the application once for the class with no extra settings, through BootedTest's
 * application field, and checks that an unknown path gets 404.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest extends BootedTest {

    @BeforeAll
    static void start() {
        application = Boot.start(Map.of());
    }

    @Test
    void unknownPathIsAnswered404ByResteasy() throws Exception {
        assertEquals(404, Boot.get("/no/such/path").statusCode());
    }
}
