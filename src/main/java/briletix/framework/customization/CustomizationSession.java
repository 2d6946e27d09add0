package briletix.framework.customization;

import java.io.IOException;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import io.grpc.Server;
import io.grpc.ServerBuilder;

import org.springframework.stereotype.Component;

/**
 * The customization session: one gRPC server on the port of the setting
 * briletix.customization.port (a system property, 50051 by default), serving the service of
 * every BindableServiceFactory bean.
 */
@Component
public class CustomizationSession {

    private final Server server;

    public CustomizationSession(List<BindableServiceFactory<?>> bindableServiceFactories) {
        ServerBuilder<?> serverBuilder = ServerBuilder.forPort(Integer.getInteger("briletix.customization.port", 50051));
        bindableServiceFactories.forEach(factory -> serverBuilder.addService(factory.newBindableService(this)));
        server = serverBuilder.build();
    }

    @PostConstruct
    public void start() throws IOException {
        server.start();
    }

    @PreDestroy
    public void shutdown() {
        server.shutdown();
    }
}
