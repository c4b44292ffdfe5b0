/*
 * Holds gRPC method descriptors and an asynchronous stub for two streaming methods of the
 * Firestore v1 service, Listen and Write. Each descriptor is built on first request and cached in
 * a volatile static field. Both use protobuf-lite marshallers seeded from each message's default
 * instance. newStub wraps a Channel in a FirestoreStub, whose build method lets the stub library
 * make copies with changed CallOptions.
 */
package firestore.grpc;

import com.google.firestore.v1.ListenRequest;
import com.google.firestore.v1.ListenResponse;
import com.google.firestore.v1.WriteRequest;
import com.google.firestore.v1.WriteResponse;

import io.grpc.CallOptions;

public final class FirestoreGrpc {

  private FirestoreGrpc() {}

  // Method descriptors, built lazily on first use.
  private static volatile io.grpc.MethodDescriptor<WriteRequest,
      WriteResponse> getWriteMethod;

  private static volatile io.grpc.MethodDescriptor<ListenRequest,
      ListenResponse> getListenMethod;

  public static io.grpc.MethodDescriptor<ListenRequest,
      ListenResponse> getListenMethod() {
    io.grpc.MethodDescriptor<ListenRequest, ListenResponse> getListenMethod;
    // Double-checked locking: once the field is set, the first read skips the lock. The second
    // read inside the lock stops two threads that both saw null from building two descriptors.
    if ((getListenMethod = FirestoreGrpc.getListenMethod) == null) {
      synchronized (FirestoreGrpc.class) {
        if ((getListenMethod = FirestoreGrpc.getListenMethod) == null) {
          // Assigning the field and the local together lets the method return the local without
          // another volatile read.
          FirestoreGrpc.getListenMethod = getListenMethod =
              io.grpc.MethodDescriptor.<ListenRequest, ListenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("google.firestore.v1.Firestore", "Listen"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListenMethod;
  }

  public static io.grpc.MethodDescriptor<WriteRequest,
      WriteResponse> getWriteMethod() {
    io.grpc.MethodDescriptor<WriteRequest, WriteResponse> getWriteMethod;
    // Same lazy, locked build as getListenMethod, here for the Write stream.
    if ((getWriteMethod = FirestoreGrpc.getWriteMethod) == null) {
      synchronized (FirestoreGrpc.class) {
        if ((getWriteMethod = FirestoreGrpc.getWriteMethod) == null) {
          FirestoreGrpc.getWriteMethod = getWriteMethod =
              io.grpc.MethodDescriptor.<WriteRequest, WriteResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("google.firestore.v1.Firestore", "Write"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  WriteRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  WriteResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getWriteMethod;
  }

  /**
   * Creates a new stub on the given channel.
   */
  public static FirestoreStub newStub(io.grpc.Channel channel) {
    // AbstractAsyncStub.newStub creates the stub through this factory. The private FirestoreStub
    // constructor is reachable because this is the enclosing class.
    io.grpc.stub.AbstractStub.StubFactory<FirestoreStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FirestoreStub>() {
        @Override
        public FirestoreStub build(io.grpc.Channel channel, CallOptions callOptions) {
          return new FirestoreStub(channel, callOptions);
        }
      };
    return io.grpc.stub.AbstractAsyncStub.newStub(factory, channel);
  }

  /**
   * Stub for calls to the Firestore service.
   */
  public static final class FirestoreStub extends
      io.grpc.stub.AbstractAsyncStub<FirestoreStub> {
    private FirestoreStub(io.grpc.Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The stub library calls this when options change, for example withDeadline, so every copy
     * keeps the FirestoreStub type.
     */
    @Override
    protected FirestoreStub build(io.grpc.Channel channel,
        CallOptions callOptions) {
      return new FirestoreStub(channel, callOptions);
    }
  }


}
