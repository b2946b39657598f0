/*
 * A run-time instance of the Channel qualifier that carries a channel name, for code that must
 * pass the qualifier as a value, such as a container lookup.
 */
package io.quarkus.arc.setup;

import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.reactive.messaging.Channel;

public class Channel_Shared_AnnotationLiteral extends AnnotationLiteral<Channel> implements Channel {

    private final String value;

    public Channel_Shared_AnnotationLiteral(String value) {
        this.value = value;
    }

    @Override
    public String value() {
        return value;
    }
}
