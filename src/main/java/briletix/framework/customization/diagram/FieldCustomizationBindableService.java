package briletix.framework.customization.diagram;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.spi.json.GsonJsonProvider;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * gRPC implementation of the field customization service.
 */
class FieldCustomizationBindableService extends FieldCustomizationServiceGrpc.FieldCustomizationServiceImplBase {

    private static final Configuration JSON_PATH_CONFIGURATION = Configuration.builder()
            .jsonProvider(new GsonJsonProvider())
            .options(Option.ALWAYS_RETURN_LIST)
            .build();

    /**
     * The %s placeholder takes the class name to match among the UML class cells of a diagram.
     */
    private static final String JSON_PATH_FIELDS = "$.cells[?(@.runtimeClass == 'cronos.widgets.joint.uml.Class' && @.name == '%s')].fields";

    @Override
    public void isEntityCustomizable(IsEntityCustomizableRequest request, StreamObserver<IsEntityCustomizableResponse> responseObserver) {
        // Always replies true, whatever entity the request names, and completes after that single
        // message.
        responseObserver.onNext(IsEntityCustomizableResponse.newBuilder().setIsCustomizable(true).build());
        responseObserver.onCompleted();
    }

    @Override
    public void getDiagramContent(GetDiagramContentRequest request, StreamObserver<GetDiagramResponse> responseObserver) {
        // The resource is read through the context class loader and decoded with the charset.
        Charset charset;
        try {
            charset = Charset.forName(request.getCharset());
        } catch (IllegalArgumentException exception) {
            responseObserver.onError(Status.INVALID_ARGUMENT.withDescription("Unknown charset " + request.getCharset()).asRuntimeException());
            return;
        }
        try (InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(request.getResourceName())) {
            if (inputStream == null) {
                responseObserver.onError(Status.NOT_FOUND.withDescription("No resource " + request.getResourceName()).asRuntimeException());
                return;
            }
            responseObserver.onNext(GetDiagramResponse.newBuilder().setContent(new String(inputStream.readAllBytes(), charset)).build());
            responseObserver.onCompleted();
        } catch (IOException exception) {
            responseObserver.onError(Status.INTERNAL.withCause(exception).asRuntimeException());
        }
    }

    @Override
    public void addCustomField(AddCustomFieldRequest request, StreamObserver<AddCustomFieldResponse> responseObserver) {
    }

}
