/*
 * Exposes the SmallRyeConfig from ConfigProducer.getConfig as a Dependent bean, typed both as
 * SmallRyeConfig and as the MicroProfile Config interface, so injection points of either type
 * receive it.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.setup.AbstractBean;
import io.smallrye.config.SmallRyeConfig;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.Config;

public class ConfigProducer_ProducerMethod_getConfig_Bean extends AbstractBean<SmallRyeConfig> {

    public ConfigProducer_ProducerMethod_getConfig_Bean() {
        super("6488d1fb701d1a5c7f814434400571406631a8c1", Dependent.class, ConfigProducer.class, SmallRyeConfig.class, Config.class);
    }

    @Override
    public SmallRyeConfig create(CreationalContext<SmallRyeConfig> context) {
        // Each call builds a new ConfigProducer and asks it again; under Dependent scope each
        // injection gets the result of its own create call.
        return new ConfigProducer().getConfig();
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }
}
