/*
 * Lets Retrofit send and receive Wire protobuf messages. For a plain class that extends Message,
 * it looks up that class's ProtoAdapter and wraps it in a request or response converter. For any
 * other type it returns null, so Retrofit moves on to its next converter factory.
 */
package app.network.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@link Converter.Factory} for Wire {@link Message} types.
 */
public final class WireConverterFactory extends Converter.Factory {
  public static WireConverterFactory create() {
    return new WireConverterFactory();
  }

  private WireConverterFactory() {
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Parameterized or generic types such as List<Foo> are not Class instances, so they are
    // declined here.
    if (!(type instanceof Class<?>)) return null;
    if (!Message.class.isAssignableFrom((Class<?>) type)) return null;
    ProtoAdapter adapter = ProtoAdapter.get((Class) type);
    return new WireRequestBodyConverter(adapter);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    if (!(type instanceof Class<?>)) return null;
    if (!Message.class.isAssignableFrom((Class<?>) type)) return null;
    // The declared return type is checked the same way as a request body type.
    ProtoAdapter adapter = ProtoAdapter.get((Class) type);
    return new WireResponseBodyConverter(adapter);
  }
}
