/*
 * Decodes an OkHttp response body into a Wire message using the class's ProtoAdapter.
 */
package app.network.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

final class WireResponseBodyConverter<T extends Message<T, ?>>
    implements Converter<ResponseBody, T> {
  private final ProtoAdapter<T> adapter;

  WireResponseBodyConverter(ProtoAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    try {
      return adapter.decode(value.source());
    } finally {
      // Closing in finally releases the body and its connection even when decoding throws.
      value.close();
    }
  }
}
