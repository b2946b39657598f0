/*
 * Application-scoped bean that builds the default tenant config resolver by assigning its fields
 * directly. These are container lookups for the resolvers, the token state manager and the two
 * caches, a TenantConfigBean reference, an event from the bean manager, and a boolean read from
 * configuration. verifyResolvers is called once all fields are set.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.oidc.TenantConfigResolver;
import io.quarkus.oidc.TenantResolver;
import io.quarkus.oidc.TokenIntrospectionCache;
import io.quarkus.oidc.TokenStateManager;
import io.quarkus.oidc.UserInfoCache;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;

import org.eclipse.microprofile.config.ConfigProvider;

public class DefaultTenantConfigResolver_Bean extends AbstractBean<DefaultTenantConfigResolver> {

    public DefaultTenantConfigResolver_Bean() {
        super("3fd21e59db5b9de716ba78050c11c612dc0d40c0", ApplicationScoped.class, DefaultTenantConfigResolver.class,
                DefaultTenantConfigResolver.class);
    }

    @Override
    public DefaultTenantConfigResolver create(CreationalContext<DefaultTenantConfigResolver> context) {
        ArcContainer container = Arc.container();
        DefaultTenantConfigResolver instance = new DefaultTenantConfigResolver();
        // select only builds a lookup object and resolves nothing yet, so creation does not depend
        // on these beans existing at this point.
        instance.tenantResolver = container.select(TenantResolver.class);
        instance.tenantConfigResolver = container.select(TenantConfigResolver.class);
        // Unlike the select calls around it, inject resolves the bean at once. TenantConfigBean is
        // a Singleton synthetic bean, so its supplier must already be stored, or creation fails.
        instance.tenantConfigBean = inject(TenantConfigBean.class);
        instance.tokenStateManager = container.select(TokenStateManager.class);
        instance.tokenIntrospectionCache = container.select(TokenIntrospectionCache.class);
        instance.userInfoCache = container.select(UserInfoCache.class);
        instance.securityEvent = (Event) container.beanManager().getEvent();
        // MicroProfile Config's getValue requires the property to be present and convertible to
        // Boolean, and fails otherwise.
        instance.enableHttpForwardedPrefix = ConfigProvider.getConfig()
                .getValue("quarkus.http.proxy.enable-forwarded-prefix", Boolean.class);
        // Called only after every field above is assigned, so it works on the finished instance.
        instance.verifyResolvers();
        return instance;
    }
}
