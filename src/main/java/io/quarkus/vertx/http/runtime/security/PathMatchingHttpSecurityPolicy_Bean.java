/*
 * Registers PathMatchingHttpSecurityPolicy as a singleton bean, also typed as HttpSecurityPolicy,
 * built with its no-argument constructor and given no injected fields.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.setup.AbstractBean;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class PathMatchingHttpSecurityPolicy_Bean extends AbstractBean<PathMatchingHttpSecurityPolicy> {

    public PathMatchingHttpSecurityPolicy_Bean() {
        super("f86e430c93d335daa6a0649bb73af75359f69698", Singleton.class, PathMatchingHttpSecurityPolicy.class,
                PathMatchingHttpSecurityPolicy.class, HttpSecurityPolicy.class);
    }

    @Override
    public PathMatchingHttpSecurityPolicy create(CreationalContext<PathMatchingHttpSecurityPolicy> context) {
        return new PathMatchingHttpSecurityPolicy();
    }
}
