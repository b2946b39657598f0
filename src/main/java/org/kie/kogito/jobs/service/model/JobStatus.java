/*
 * The five states a job's status can take.
 */
package org.kie.kogito.jobs.service.model;

public enum JobStatus {
    SCHEDULED,
    EXECUTED,
    RETRY,
    ERROR,
    CANCELED
}
