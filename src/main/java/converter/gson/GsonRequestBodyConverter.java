/*
 * Serializes a value to JSON by writing it through a TypeAdapter into an in-memory segment buffer
 * as UTF-8. The resulting bytes are then wrapped together with the application/json media type.
 */
package converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import conversion.ValueConverter;

import iobase.ImmutableBytes;
import iobase.SegmentBuffer;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import jsonwriting.JsonStreamWriter;

import okhttp3.MediaType;
import okhttp3.s0_2;

import streams.BufferOutputStream;

public final class GsonRequestBodyConverter implements ValueConverter {
  public static final MediaType MEDIA_TYPE = MediaType.a("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final Gson gson;
  public final TypeAdapter adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public final Object convert(Object value) {
    SegmentBuffer buffer = new SegmentBuffer();
    OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), UTF_8);
    JsonStreamWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.c(jsonWriter, value);
    // The writer must be closed before the buffer is read, so that characters still held by the
    // OutputStreamWriter are flushed into the buffer. Reading buffer.size bytes afterwards takes
    // everything that was written.
    jsonWriter.close();
    ImmutableBytes content = buffer.readBytes(buffer.size);
    return new s0_2(MEDIA_TYPE, content);
  }
}
