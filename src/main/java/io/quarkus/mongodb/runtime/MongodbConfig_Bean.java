package io.quarkus.mongodb.runtime;

import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.runtime.generated.Config;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/** The run-time configuration root as a bean: the instance the configuration set up at start. */
public class MongodbConfig_Bean extends AbstractBean<MongodbConfig> {

    public MongodbConfig_Bean() {
        super("c0e5b8c38fd2f0d3bc47bb6ba8ea28ddcf9cc7a1", Singleton.class, MongodbConfig.class, MongodbConfig.class);
    }

    @Override
    public MongodbConfig create(CreationalContext<MongodbConfig> context) {
        // Returns the object held in the generated Config field rather than building one.
        return Config.MongodbConfig;
    }
}
