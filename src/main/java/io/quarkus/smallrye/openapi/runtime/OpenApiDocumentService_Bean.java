/*
 * Registers OpenApiDocumentService as an application-scoped bean, also typed as
 * OpenApiDocumentHolder, and builds it through its two-argument constructor.
 */
package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.arc.setup.AbstractBean;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.openapi.OASFilter;

public class OpenApiDocumentService_Bean extends AbstractBean<OpenApiDocumentService> {

    public OpenApiDocumentService_Bean() {
        super("4d57ee3b0e3a1d6bdbf1d3a5e9c6b8a2f0c1d2e3", ApplicationScoped.class, OpenApiDocumentService.class,
                OpenApiDocumentService.class, OpenApiDocumentHolder.class);
    }

    @Override
    public OpenApiDocumentService create(CreationalContext<OpenApiDocumentService> context) {
        // Passes the injected OASFilter bean and the config ConfigProvider returns for the context
        // class loader; when Config.ensureInitialized ran on that loader, this is the instance it
        // registered.
        return new OpenApiDocumentService(inject(OASFilter.class), ConfigProvider.getConfig());
    }
}
