/*
 * Turns a Wire message into an OkHttp request body by encoding it with the message's ProtoAdapter
 * into an in-memory buffer.
 */
package app.network.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

final class WireRequestBodyConverter<T extends Message<T, ?>> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType.get("application/x-protobuf");
  private final ProtoAdapter<T> adapter;

  WireRequestBodyConverter(ProtoAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    adapter.encode(buffer, value);
    // readByteString drains the buffer into an immutable byte string, which is sent with the
    // protobuf media type.
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
