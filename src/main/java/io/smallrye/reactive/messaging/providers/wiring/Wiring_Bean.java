/*
 * Creates the application-scoped Wiring with two emitter buffer sizes from config and a
 * MediatorManager proxy built once in the constructor. Because Wiring gets a proxy rather than the
 * manager itself, it can be built without first building the manager, which in turn injects
 * Wiring.
 */
package io.smallrye.reactive.messaging.providers.wiring;

import io.quarkus.arc.setup.AbstractBean;
import io.smallrye.reactive.messaging.providers.extension.MediatorManager_Bean;
import io.smallrye.reactive.messaging.providers.extension.MediatorManager_ClientProxy;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

public class Wiring_Bean extends AbstractBean<Wiring> {

    private final MediatorManager_ClientProxy manager;

    public Wiring_Bean(MediatorManager_Bean manager) {
        super("233c1d63c1ce9e1a18b603079c2037d78618f827", ApplicationScoped.class, Wiring.class, Wiring.class);
        // A single proxy per Wiring_Bean, shared by every Wiring that this bean creates.
        this.manager = new MediatorManager_ClientProxy(manager);
    }

    @Override
    public Wiring create(CreationalContext<Wiring> context) {
        Config config = ConfigProvider.getConfig();
        Wiring instance = new Wiring();
        // Each size defaults to 128 and the two keys are read separately; setting only the mp key
        // to 256 gives 256 and 128.
        instance.defaultBufferSize = config.getOptionalValue("mp.messaging.emitter.default-buffer-size", Integer.class)
                .orElse(128);
        instance.defaultBufferSizeLegacy = config
                .getOptionalValue("smallrye.messaging.emitter.default-buffer-size", Integer.class).orElse(128);
        instance.manager = manager;
        return instance;
    }
}
