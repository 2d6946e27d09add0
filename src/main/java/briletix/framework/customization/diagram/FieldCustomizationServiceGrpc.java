/*
 * Provides the client and server plumbing for a gRPC service with three unary calls: lazily built
 * method descriptors, three kinds of client stub, an abstract server base and a dispatcher. Each
 * method descriptor is created once under the class lock and then shared by the stubs, by
 * bindService and by the service descriptor, so all of them refer to the same instances. On the
 * server, bindService wraps the implementation in MethodHandlers objects keyed by the METHODID
 * constants, and each incoming call is routed back to the matching override. Descriptor suppliers
 * link the gRPC descriptors to the protobuf descriptor built by FieldCustomizationProto, so the
 * schema can be read through reflection.
 */
package briletix.framework.customization.diagram;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class FieldCustomizationServiceGrpc {

  private FieldCustomizationServiceGrpc() {}

  /**
   * The full method names below are built from the same literal; getServiceDescriptor rejects a
   * method whose service part differs from this value, so the two must stay equal.
   */
  public static final String SERVICE_NAME = "FieldCustomizationService";

  // Static method descriptors that strictly reflect the proto.
  @Deprecated
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<briletix.framework.customization.diagram.IsEntityCustomizableRequest,
      briletix.framework.customization.diagram.IsEntityCustomizableResponse> METHOD_IS_ENTITY_CUSTOMIZABLE = getIsEntityCustomizableMethodHelper();

  /**
   * Filled in by the helper below. It has no initializer so that the value stored while the
   * earlier deprecated constant is being initialized is not reset to null when class
   * initialization reaches this declaration.
   */
  private static volatile io.grpc.MethodDescriptor<briletix.framework.customization.diagram.IsEntityCustomizableRequest,
      briletix.framework.customization.diagram.IsEntityCustomizableResponse> getIsEntityCustomizableMethod;

  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static io.grpc.MethodDescriptor<briletix.framework.customization.diagram.IsEntityCustomizableRequest,
      briletix.framework.customization.diagram.IsEntityCustomizableResponse> getIsEntityCustomizableMethod() {
    return getIsEntityCustomizableMethodHelper();
  }

  /**
   * Double-checked locking: the volatile field is copied into a local so it is read once on the
   * fast path, and rechecked under the class lock so two racing threads still build only one
   * descriptor. The result is a unary descriptor with the full name
   * FieldCustomizationService/IsEntityCustomizable, using protobuf marshallers taken from the
   * default instances.
   */
  private static io.grpc.MethodDescriptor<briletix.framework.customization.diagram.IsEntityCustomizableRequest,
      briletix.framework.customization.diagram.IsEntityCustomizableResponse> getIsEntityCustomizableMethodHelper() {
    io.grpc.MethodDescriptor<briletix.framework.customization.diagram.IsEntityCustomizableRequest, briletix.framework.customization.diagram.IsEntityCustomizableResponse> getIsEntityCustomizableMethod;
    if ((getIsEntityCustomizableMethod = FieldCustomizationServiceGrpc.getIsEntityCustomizableMethod) == null) {
      synchronized (FieldCustomizationServiceGrpc.class) {
        if ((getIsEntityCustomizableMethod = FieldCustomizationServiceGrpc.getIsEntityCustomizableMethod) == null) {
          // The chained assignment publishes the new descriptor to the volatile field and updates
          // the local returned below in one step; the schema supplier lets reflection find this
          // method's protobuf descriptor by name.
          FieldCustomizationServiceGrpc.getIsEntityCustomizableMethod = getIsEntityCustomizableMethod =
              io.grpc.MethodDescriptor.<briletix.framework.customization.diagram.IsEntityCustomizableRequest, briletix.framework.customization.diagram.IsEntityCustomizableResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "FieldCustomizationService", "IsEntityCustomizable"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  briletix.framework.customization.diagram.IsEntityCustomizableRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  briletix.framework.customization.diagram.IsEntityCustomizableResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FieldCustomizationServiceMethodDescriptorSupplier("IsEntityCustomizable"))
              .build();
        }
      }
    }
    return getIsEntityCustomizableMethod;
  }

  /**
   * Built eagerly during class initialization through the helper, which also fills the volatile
   * field declared next.
   */
  @Deprecated
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<briletix.framework.customization.diagram.GetDiagramContentRequest,
      briletix.framework.customization.diagram.GetDiagramResponse> METHOD_GET_DIAGRAM_CONTENT = getGetDiagramContentMethodHelper();

  private static volatile io.grpc.MethodDescriptor<briletix.framework.customization.diagram.GetDiagramContentRequest,
      briletix.framework.customization.diagram.GetDiagramResponse> getGetDiagramContentMethod;

  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static io.grpc.MethodDescriptor<briletix.framework.customization.diagram.GetDiagramContentRequest,
      briletix.framework.customization.diagram.GetDiagramResponse> getGetDiagramContentMethod() {
    return getGetDiagramContentMethodHelper();
  }

  /**
   * Same double-checked build as the IsEntityCustomizable helper, here for GetDiagramContent with
   * GetDiagramContentRequest and GetDiagramResponse marshallers.
   */
  private static io.grpc.MethodDescriptor<briletix.framework.customization.diagram.GetDiagramContentRequest,
      briletix.framework.customization.diagram.GetDiagramResponse> getGetDiagramContentMethodHelper() {
    io.grpc.MethodDescriptor<briletix.framework.customization.diagram.GetDiagramContentRequest, briletix.framework.customization.diagram.GetDiagramResponse> getGetDiagramContentMethod;
    if ((getGetDiagramContentMethod = FieldCustomizationServiceGrpc.getGetDiagramContentMethod) == null) {
      synchronized (FieldCustomizationServiceGrpc.class) {
        if ((getGetDiagramContentMethod = FieldCustomizationServiceGrpc.getGetDiagramContentMethod) == null) {
          FieldCustomizationServiceGrpc.getGetDiagramContentMethod = getGetDiagramContentMethod =
              io.grpc.MethodDescriptor.<briletix.framework.customization.diagram.GetDiagramContentRequest, briletix.framework.customization.diagram.GetDiagramResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "FieldCustomizationService", "GetDiagramContent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  briletix.framework.customization.diagram.GetDiagramContentRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  briletix.framework.customization.diagram.GetDiagramResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FieldCustomizationServiceMethodDescriptorSupplier("GetDiagramContent"))
              .build();
        }
      }
    }
    return getGetDiagramContentMethod;
  }

  @Deprecated
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<briletix.framework.customization.diagram.AddCustomFieldRequest,
      briletix.framework.customization.diagram.AddCustomFieldResponse> METHOD_ADD_CUSTOM_FIELD = getAddCustomFieldMethodHelper();

  private static volatile io.grpc.MethodDescriptor<briletix.framework.customization.diagram.AddCustomFieldRequest,
      briletix.framework.customization.diagram.AddCustomFieldResponse> getAddCustomFieldMethod;

  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static io.grpc.MethodDescriptor<briletix.framework.customization.diagram.AddCustomFieldRequest,
      briletix.framework.customization.diagram.AddCustomFieldResponse> getAddCustomFieldMethod() {
    return getAddCustomFieldMethodHelper();
  }

  /**
   * Same double-checked build again, here for AddCustomField with its request and response
   * marshallers.
   */
  private static io.grpc.MethodDescriptor<briletix.framework.customization.diagram.AddCustomFieldRequest,
      briletix.framework.customization.diagram.AddCustomFieldResponse> getAddCustomFieldMethodHelper() {
    io.grpc.MethodDescriptor<briletix.framework.customization.diagram.AddCustomFieldRequest, briletix.framework.customization.diagram.AddCustomFieldResponse> getAddCustomFieldMethod;
    if ((getAddCustomFieldMethod = FieldCustomizationServiceGrpc.getAddCustomFieldMethod) == null) {
      synchronized (FieldCustomizationServiceGrpc.class) {
        if ((getAddCustomFieldMethod = FieldCustomizationServiceGrpc.getAddCustomFieldMethod) == null) {
          FieldCustomizationServiceGrpc.getAddCustomFieldMethod = getAddCustomFieldMethod =
              io.grpc.MethodDescriptor.<briletix.framework.customization.diagram.AddCustomFieldRequest, briletix.framework.customization.diagram.AddCustomFieldResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "FieldCustomizationService", "AddCustomField"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  briletix.framework.customization.diagram.AddCustomFieldRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  briletix.framework.customization.diagram.AddCustomFieldResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FieldCustomizationServiceMethodDescriptorSupplier("AddCustomField"))
              .build();
        }
      }
    }
    return getAddCustomFieldMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FieldCustomizationServiceStub newStub(io.grpc.Channel channel) {
    // The stub only holds the channel with default call options; calls go over the channel only
    // when one of its methods is invoked.
    return new FieldCustomizationServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FieldCustomizationServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new FieldCustomizationServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FieldCustomizationServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new FieldCustomizationServiceFutureStub(channel);
  }

  /**
   * Subclasses override the three handlers; any handler left as is replies with an UNIMPLEMENTED
   * status, so a partial implementation still binds all three methods.
   */
  public static abstract class FieldCustomizationServiceImplBase implements io.grpc.BindableService {

    public void isEntityCustomizable(briletix.framework.customization.diagram.IsEntityCustomizableRequest request,
                                     io.grpc.stub.StreamObserver<briletix.framework.customization.diagram.IsEntityCustomizableResponse> responseObserver) {
      // Completes the call on responseObserver with UNIMPLEMENTED for the named method; the
      // request is ignored.
      asyncUnimplementedUnaryCall(getIsEntityCustomizableMethod(), responseObserver);
    }

    public void getDiagramContent(briletix.framework.customization.diagram.GetDiagramContentRequest request,
                                  io.grpc.stub.StreamObserver<briletix.framework.customization.diagram.GetDiagramResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetDiagramContentMethod(), responseObserver);
    }

    public void addCustomField(briletix.framework.customization.diagram.AddCustomFieldRequest request,
                               io.grpc.stub.StreamObserver<briletix.framework.customization.diagram.AddCustomFieldResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getAddCustomFieldMethod(), responseObserver);
    }

    /**
     * Final so that registration stays uniform: each method descriptor is paired with a
     * MethodHandlers carrying this instance and its METHODID, and asyncUnaryCall adapts that
     * handler into a server call handler. The ID given here must match the descriptor it is
     * registered with, since invoke routes on the ID alone.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getIsEntityCustomizableMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                briletix.framework.customization.diagram.IsEntityCustomizableRequest,
                briletix.framework.customization.diagram.IsEntityCustomizableResponse>(
                  this, METHODID_IS_ENTITY_CUSTOMIZABLE)))
          .addMethod(
            getGetDiagramContentMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                briletix.framework.customization.diagram.GetDiagramContentRequest,
                briletix.framework.customization.diagram.GetDiagramResponse>(
                  this, METHODID_GET_DIAGRAM_CONTENT)))
          .addMethod(
            getAddCustomFieldMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                briletix.framework.customization.diagram.AddCustomFieldRequest,
                briletix.framework.customization.diagram.AddCustomFieldResponse>(
                  this, METHODID_ADD_CUSTOM_FIELD)))
          .build();
    }
  }

  /**
   * Asynchronous client: each call returns at once and delivers the single response or the error
   * through the given StreamObserver.
   */
  public static final class FieldCustomizationServiceStub extends io.grpc.stub.AbstractStub<FieldCustomizationServiceStub> {
    private FieldCustomizationServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private FieldCustomizationServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to produce copies with changed CallOptions, such as a deadline,
     * leaving the original stub unchanged.
     */
    @Override
    protected FieldCustomizationServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FieldCustomizationServiceStub(channel, callOptions);
    }

    public void isEntityCustomizable(briletix.framework.customization.diagram.IsEntityCustomizableRequest request,
                                     io.grpc.stub.StreamObserver<briletix.framework.customization.diagram.IsEntityCustomizableResponse> responseObserver) {
      // A fresh ClientCall is created for each invocation from the shared method descriptor and
      // this stub's call options.
      asyncUnaryCall(
          getChannel().newCall(getIsEntityCustomizableMethod(), getCallOptions()), request, responseObserver);
    }

    public void getDiagramContent(briletix.framework.customization.diagram.GetDiagramContentRequest request,
                                  io.grpc.stub.StreamObserver<briletix.framework.customization.diagram.GetDiagramResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetDiagramContentMethod(), getCallOptions()), request, responseObserver);
    }

    public void addCustomField(briletix.framework.customization.diagram.AddCustomFieldRequest request,
                               io.grpc.stub.StreamObserver<briletix.framework.customization.diagram.AddCustomFieldResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getAddCustomFieldMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client: each call waits on the calling thread for the response and reports a failed
   * call by throwing StatusRuntimeException.
   */
  public static final class FieldCustomizationServiceBlockingStub extends io.grpc.stub.AbstractStub<FieldCustomizationServiceBlockingStub> {
    private FieldCustomizationServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private FieldCustomizationServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected FieldCustomizationServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FieldCustomizationServiceBlockingStub(channel, callOptions);
    }

    public briletix.framework.customization.diagram.IsEntityCustomizableResponse isEntityCustomizable(briletix.framework.customization.diagram.IsEntityCustomizableRequest request) {
      return blockingUnaryCall(
          getChannel(), getIsEntityCustomizableMethod(), getCallOptions(), request);
    }

    public briletix.framework.customization.diagram.GetDiagramResponse getDiagramContent(briletix.framework.customization.diagram.GetDiagramContentRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetDiagramContentMethod(), getCallOptions(), request);
    }

    public briletix.framework.customization.diagram.AddCustomFieldResponse addCustomField(briletix.framework.customization.diagram.AddCustomFieldRequest request) {
      return blockingUnaryCall(
          getChannel(), getAddCustomFieldMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client: each call returns a Guava ListenableFuture that completes with the response or
   * fails with the call's status.
   */
  public static final class FieldCustomizationServiceFutureStub extends io.grpc.stub.AbstractStub<FieldCustomizationServiceFutureStub> {
    private FieldCustomizationServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private FieldCustomizationServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected FieldCustomizationServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FieldCustomizationServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<briletix.framework.customization.diagram.IsEntityCustomizableResponse> isEntityCustomizable(
        briletix.framework.customization.diagram.IsEntityCustomizableRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getIsEntityCustomizableMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<briletix.framework.customization.diagram.GetDiagramResponse> getDiagramContent(
        briletix.framework.customization.diagram.GetDiagramContentRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetDiagramContentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<briletix.framework.customization.diagram.AddCustomFieldResponse> addCustomField(
        briletix.framework.customization.diagram.AddCustomFieldRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getAddCustomFieldMethod(), getCallOptions()), request);
    }
  }

  /**
   * Route keys shared by bindService and MethodHandlers.invoke; the values must be distinct, and a
   * new call needs a new ID plus a matching case in invoke, or invoke throws AssertionError.
   */
  private static final int METHODID_IS_ENTITY_CUSTOMIZABLE = 0;
  private static final int METHODID_GET_DIAGRAM_CONTENT = 1;
  private static final int METHODID_ADD_CUSTOM_FIELD = 2;

  /**
   * One instance exists per bound method; it implements all four handler interfaces, but only the
   * unary invoke has cases, because all three calls are unary.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final FieldCustomizationServiceImplBase serviceImpl;
    private final int methodId;

    /**
     * serviceImpl is the object bindService was called on, so every call routed through this
     * handler is served by that one object.
     */
    MethodHandlers(FieldCustomizationServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Routes on the ID fixed at construction; for example, methodId 1 casts the arguments and
      // calls getDiagramContent. The unchecked casts hold because bindService pairs each ID with
      // the descriptor of the same request and response types.
      switch (methodId) {
        case METHODID_IS_ENTITY_CUSTOMIZABLE:
          serviceImpl.isEntityCustomizable((briletix.framework.customization.diagram.IsEntityCustomizableRequest) request,
              (io.grpc.stub.StreamObserver<briletix.framework.customization.diagram.IsEntityCustomizableResponse>) responseObserver);
          break;
        case METHODID_GET_DIAGRAM_CONTENT:
          serviceImpl.getDiagramContent((briletix.framework.customization.diagram.GetDiagramContentRequest) request,
              (io.grpc.stub.StreamObserver<briletix.framework.customization.diagram.GetDiagramResponse>) responseObserver);
          break;
        case METHODID_ADD_CUSTOM_FIELD:
          serviceImpl.addCustomField((briletix.framework.customization.diagram.AddCustomFieldRequest) request,
              (io.grpc.stub.StreamObserver<briletix.framework.customization.diagram.AddCustomFieldResponse>) responseObserver);
          break;
        // Reached only if an ID was registered without a matching case here.
        default:
          throw new AssertionError();
      }
    }

    /**
     * The streaming form has no cases because no streaming call is bound, so any invocation fails
     * with AssertionError.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Bridges the gRPC descriptors to the protobuf descriptor from FieldCustomizationProto so the
   * schema can be read through reflection; the service is looked up by the same name as
   * SERVICE_NAME.
   */
  private static abstract class FieldCustomizationServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    FieldCustomizationServiceBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return briletix.framework.customization.diagram.FieldCustomizationProto.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName returns null if the name does not appear in the file descriptor.
      return getFileDescriptor().findServiceByName("FieldCustomizationService");
    }
  }

  private static final class FieldCustomizationServiceFileDescriptorSupplier
      extends FieldCustomizationServiceBaseDescriptorSupplier {
    FieldCustomizationServiceFileDescriptorSupplier() {}
  }

  /**
   * Holds the method name given when the method descriptor is built, and resolves it only when
   * asked, so the string must match the method's name in the protobuf service descriptor.
   */
  private static final class FieldCustomizationServiceMethodDescriptorSupplier
      extends FieldCustomizationServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    FieldCustomizationServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Returns null if methodName does not name a method of the service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Built lazily by getServiceDescriptor; volatile so that a fully built descriptor is visible to
   * threads that skip the lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked pattern as the method helpers. The descriptor gets all three methods
   * through their accessors, so it shares the instances used by the stubs, and bindService builds
   * its definition from it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (FieldCustomizationServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new FieldCustomizationServiceFileDescriptorSupplier())
              .addMethod(getIsEntityCustomizableMethod())
              .addMethod(getGetDiagramContentMethod())
              .addMethod(getAddCustomFieldMethod())
              .build();
        }
      }
    }
    return result;
  }
}
