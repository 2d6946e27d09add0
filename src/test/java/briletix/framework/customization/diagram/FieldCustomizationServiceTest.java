package briletix.framework.customization.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import briletix.framework.core.BriletixConfiguration;

/**
 * Calls the service over the gRPC server that the program's customization session starts.
 */
class FieldCustomizationServiceTest {

    static AnnotationConfigApplicationContext context;
    static ManagedChannel channel;
    static FieldCustomizationServiceGrpc.FieldCustomizationServiceBlockingStub stub;

    @BeforeAll
    static void start() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("briletix.customization.port", String.valueOf(port));
        try {
            context = new AnnotationConfigApplicationContext(BriletixConfiguration.class);
        } finally {
            System.setProperty("briletix.customization.port", "0");
        }
        channel = ManagedChannelBuilder.forAddress("localhost", port).usePlaintext().build();
        stub = FieldCustomizationServiceGrpc.newBlockingStub(channel);
    }

    @AfterAll
    static void stop() {
        channel.shutdownNow();
        context.close();
    }

    static Status.Code codeOf(Runnable call) {
        return assertThrows(StatusRuntimeException.class, call::run).getStatus().getCode();
    }

    @Test
    void answersThatAnEntityIsCustomizable() {
        assertTrue(stub.isEntityCustomizable(IsEntityCustomizableRequest.newBuilder().setClassName("app.entity.Customer").build())
                .getIsCustomizable());
    }

    @Test
    void answersTheContentOfADiagram() throws Exception {
        GetDiagramResponse response = stub.getDiagramContent(GetDiagramContentRequest.newBuilder()
                .setResourceName("diagrams/customer.json").setCharset("UTF-8").build());
        assertEquals(Files.readString(Path.of("src/test/resources/diagrams/customer.json"), StandardCharsets.UTF_8), response.getContent());
    }

    @Test
    void refusesAMissingDiagramOrAnUnknownCharset() {
        assertEquals(Status.Code.NOT_FOUND, codeOf(() -> stub.getDiagramContent(GetDiagramContentRequest.newBuilder()
                .setResourceName("diagrams/none.json").setCharset("UTF-8").build())));
        assertEquals(Status.Code.INVALID_ARGUMENT, codeOf(() -> stub.getDiagramContent(GetDiagramContentRequest.newBuilder()
                .setResourceName("diagrams/customer.json").setCharset("no-such").build())));
        assertEquals(Status.Code.INVALID_ARGUMENT, codeOf(() -> stub.getDiagramContent(GetDiagramContentRequest.newBuilder()
                .setResourceName("diagrams/customer.json").build())));
    }
}
