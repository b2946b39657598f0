/*
 * Runs a startup step that builds a Swagger UI handler from a new recorder and the runtime config.
 * It then stores the handler in the startup context under a key so later steps can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SwaggerUiProcessor$registerSwaggerUiHandler600112816 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        // Sized 3 so indexes 0 and 2, the ones deploy_0 writes, are in range.
        final Object[] __objects = new Object[3];
        deploy_0(context, __objects);
    }

    public void deploy_0(StartupContext __context, java.lang.Object[] __objects) {
        io.quarkus.swaggerui.runtime.SwaggerUiRecorder $result = new io.quarkus.swaggerui.runtime.SwaggerUiRecorder();
        __objects[0] = $result;
        io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig $result1 = io.quarkus.runtime.generated.Config.SwaggerUiRuntimeConfig_2;
        __objects[2] = $result1;
        // Reads the values back from the array; the casts match what was stored at indexes 0 and
        // 2.
        io.quarkus.swaggerui.runtime.SwaggerUiRecorder $result2 = (io.quarkus.swaggerui.runtime.SwaggerUiRecorder) __objects[0];
        io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig $result3 = (io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig) __objects[2];
        // Passes the resource folder and the /swagger-ui path to the recorder together with the
        // runtime config.
        java.lang.Object $result4 = $result2.handler("META-INF/swagger-ui-files", "/swagger-ui", $result3);
        // The handler is stored as a plain Object, so any reader of this key must cast it.
        __context.putValue("proxykey67", $result4);
    }
}
