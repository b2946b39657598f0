/*
 * Registers CurrentVertxRequest as a request-scoped bean: create builds a plain instance with no
 * injection, while get returns the one client proxy kept in a field.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.setup.AbstractBean;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class CurrentVertxRequest_Bean extends AbstractBean<CurrentVertxRequest> {

    /**
     * Built once per bean and shared by every caller of get; it reaches the request's real
     * instance on each call.
     */
    private final CurrentVertxRequest_ClientProxy proxy = new CurrentVertxRequest_ClientProxy(this);

    public CurrentVertxRequest_Bean() {
        super("09cead71cbc3a1a941e0502ce06bcc3543756b0e", RequestScoped.class, CurrentVertxRequest.class,
                CurrentVertxRequest.class);
    }

    @Override
    public CurrentVertxRequest create(CreationalContext<CurrentVertxRequest> context) {
        return new CurrentVertxRequest();
    }

    @Override
    public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> context) {
        return proxy;
    }
}
