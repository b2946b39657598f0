/*
 * Runs the startup tasks in two phases on one shared StartupContext. The static initializer runs
 * the static-init tasks once, when the class is initialized. doStart reads the configuration and
 * then runs the runtime-init tasks in a fixed order. Tasks store values in the context that later
 * tasks read, so the order must be kept. On a failure in either phase, logging is switched to its
 * failed-start handling, the context is closed and a RuntimeException is thrown; doStop closes the
 * same context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import org.jboss.logging.Logger;

public class ApplicationImpl extends Application {

    /**
     * Set once during class initialization and used again by doStart and doStop.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        // Must be set before the JDK log manager is first initialized, because that manager reads
        // this property only once.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.staticInitStarted(false);
        StartupContext startupContext = new StartupContext();
        STARTUP_CONTEXT = startupContext;
        try {
            Config.ensureInitialized();
            new SmallRyeContextPropagationProcessor$buildStatic1062395712().deploy(startupContext);
            new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556().deploy(startupContext);
            new SecurityProcessor$gatherSecurityChecks364299317().deploy(startupContext);
            new ResteasyCommonProcessor$setupResteasyInjection131820800().deploy(startupContext);
            new MongoClientProcessor$build872006160().deploy(startupContext);
            new SmallRyeReactiveMessagingProcessor$build1403496486().deploy(startupContext);
            new SyntheticBeansProcessor$initStatic1190120725().deploy(startupContext);
            new ArcProcessor$generateResources1025303321().deploy(startupContext);
            // Runs last among the static-init tasks. It reads an injector factory from the context
            // by key, so the task that stores that value has to run before it.
            new ResteasyStandaloneBuildStep$staticInit1477358410().deploy(startupContext);
        } catch (Throwable t) {
            LoggingSetupRecorder.handleFailedStart();
            Logger.getLogger("io.quarkus.application").error("Failed to start application (with profile prod)", t);
            startupContext.close();
            // Because this is thrown from a static initializer, it reaches callers as an
            // ExceptionInInitializerError, and the class cannot be used afterwards.
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        StartupContext startupContext = STARTUP_CONTEXT;
        // Command-line arguments are placed in the shared context before any runtime task runs.
        startupContext.setCommandLineArguments(args);
        try {
            // Runtime configuration is read first, since tasks such as the logging setup use the
            // generated config values.
            Config.readConfig();
            // Logging is configured before the remaining tasks, so they run with it in place.
            new LoggingResourceProcessor$setupLoggingRuntimeInit1535294447().deploy(startupContext);
            // This task and the next store their results in the context under string keys for
            // tasks further down.
            new VertxCoreProcessor$createVertxThreadFactory1148451862().deploy(startupContext);
            new VertxCoreProcessor$executionContextHandler1908370542().deploy(startupContext);
            new BlockingOperationControlBuildStep$blockingOP558072755().deploy(startupContext);
            new ConfigBuildStep$validateConfigValues1665125174().deploy(startupContext);
            new ThreadPoolSetup$createExecutor2117483448().deploy(startupContext);
            new SmallRyeContextPropagationProcessor$build1300494616().deploy(startupContext);
            new VertxCoreProcessor$eventLoopCount1012482323().deploy(startupContext);
            new VertxCoreProcessor$build1776260624().deploy(startupContext);
            new VertxProcessor$build609260703().deploy(startupContext);
            new HttpSecurityProcessor$initBasicAuth1881575400().deploy(startupContext);
            new OidcBuildStep$setup635434700().deploy(startupContext);
            new OidcBuildStep$addDefaultCacheBean1770137752().deploy(startupContext);
            new MongoClientProcessor$generateClientBeans1756432087().deploy(startupContext);
            new SmallRyeOpenApiProcessor$handler839556836().deploy(startupContext);
            new SwaggerUiProcessor$registerSwaggerUiHandler600112816().deploy(startupContext);
            new VertxHttpProcessor$cors1355075351().deploy(startupContext);
            new VertxHttpProcessor$preinitializeRouter1141331088().deploy(startupContext);
            new SyntheticBeansProcessor$initRuntime975230615().deploy(startupContext);
            new ResteasyStandaloneBuildStep$boot1866225954().deploy(startupContext);
            new VertxHttpProcessor$initializeRouter1092737031().deploy(startupContext);
            new VertxHttpProcessor$finalizeRouter1136011590().deploy(startupContext);
            new ShutdownListenerBuildStep$setupShutdown1209845420().deploy(startupContext);
            // Lifecycle events are handled just before the socket opens. The handler reads the
            // shutdown context from the shared context.
            new LifecycleEventsBuildStep$startupEvent1144526294().deploy(startupContext);
            new VertxHttpProcessor$openSocket1866188241().deploy(startupContext);
            // Prints the startup time together with the application name, versions, installed
            // features and profile.
            Timing.printStartupTime("jobs-service", "1.0.0-SNAPSHOT", "2.6.3.Final",
                    "cdi, mongodb-client, oidc, resteasy, security, smallrye-context-propagation, smallrye-health, "
                            + "smallrye-openapi, smallrye-reactive-messaging, smallrye-reactive-messaging-kafka, swagger-ui, vertx",
                    "prod", false, false);
        } catch (Throwable t) {
            LoggingSetupRecorder.handleFailedStart();
            startupContext.close();
            // RuntimeExceptions are rethrown unchanged; any other Throwable, including an Error,
            // is wrapped in a new RuntimeException.
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
    }

    @Override
    protected void doStop() {
        // Stopping only closes the context shared by both start phases.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "jobs-service";
    }
}
