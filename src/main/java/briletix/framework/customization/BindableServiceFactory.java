package briletix.framework.customization;

import io.grpc.BindableService;

/**
 * A Spring bean of this type has its service bound to the gRPC server of the customization
 * session.
 */
public interface BindableServiceFactory<T extends BindableService> {

    T newBindableService(CustomizationSession customizationSession);
}
