package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_ipm_0a44762e23a6e7dec0f86bedee074db5cf2c0730_Bean;
import io.quarkus.security.spi.runtime.AuthorizationController_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy_Bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        beans.add(new PathMatchingHttpSecurityPolicy_Bean());
        beans.add(new HttpAuthenticator_Bean());
        beans.add(new HttpAuthorizer_Bean());
        beans.add(new IdentityProviderManagerCreator_Bean());
        beans.add(new IdentityProviderManagerCreator_ProducerMethod_ipm_0a44762e23a6e7dec0f86bedee074db5cf2c0730_Bean());
        beans.add(new AuthorizationController_Bean());
        beans.add(new CurrentVertxRequest_Bean());
        return new Components(beans, new ArrayList<>(), Collections.emptyList(), Collections.emptyMap());
    }
}
