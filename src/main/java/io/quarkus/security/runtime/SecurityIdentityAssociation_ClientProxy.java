/*
 * Stands in for SecurityIdentityAssociation wherever it is injected, forwarding each identity call
 * to the instance that ClientProxies.getDelegate finds for the bean.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;

public class SecurityIdentityAssociation_ClientProxy extends SecurityIdentityAssociation implements ClientProxy {

    private final SecurityIdentityAssociation_Bean bean;

    public SecurityIdentityAssociation_ClientProxy(SecurityIdentityAssociation_Bean bean) {
        this.bean = bean;
    }

    /**
     * Resolved anew on every call and never cached, so one proxy serves callers in different
     * requests, each reaching its own request's instance.
     */
    private SecurityIdentityAssociation arc$delegate() {
        return ClientProxies.getDelegate(bean);
    }

    /**
     * arc_contextualInstance and arc_bean give container code the currently resolved instance and
     * the owning bean.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public void setIdentity(SecurityIdentity identity) {
        arc$delegate().setIdentity(identity);
    }

    public void setIdentity(Uni<SecurityIdentity> identity) {
        arc$delegate().setIdentity(identity);
    }

    public Uni<SecurityIdentity> getDeferredIdentity() {
        return arc$delegate().getDeferredIdentity();
    }

    public SecurityIdentity getIdentity() {
        return arc$delegate().getIdentity();
    }
}
