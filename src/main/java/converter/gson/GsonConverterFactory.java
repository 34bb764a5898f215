/*
 * Converter provider that obtains a TypeAdapter from its Gson instance for the requested type and
 * wraps it. Responses get a MultiHandler built from 7, the Gson instance and the adapter. Requests
 * get a GsonRequestBodyConverter.
 */
package converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import conversion.ConverterProvider;
import conversion.ValueConverter;

import dispatch.MultiHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import telemetry.AppConfig;

import typing.ResolvedType;

/**
 * A converter factory which uses Gson for JSON.
 */
public final class GsonConverterFactory extends ConverterProvider {
  public static GsonConverterFactory create(Gson gson) {
    // With a null Gson, the message goes to okhttp3.b_2.g and the method returns null unless that
    // call throws.
    if (gson != null) {
      return new GsonConverterFactory(gson);
    }
    okhttp3.b_2.g("gson == null");
    return null;
  }

  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override public final ValueConverter responseConverter(Type type, Annotation[] annotations,
      AppConfig retrofit) {
    TypeAdapter adapter = gson.f(new ResolvedType<>(type));
    return new MultiHandler(7, gson, adapter);
  }

  @Override public final ValueConverter requestConverter(Type type) {
    TypeAdapter adapter = gson.f(new ResolvedType<>(type));
    return new GsonRequestBodyConverter(gson, adapter);
  }
}
