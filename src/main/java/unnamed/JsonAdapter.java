/*
 * Declares one abstract write of a possibly null value to a Gson JsonWriter; IOException from the
 * writer propagates.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

/** Writes a value to a JsonWriter; IterableWriter writes each element of an Iterable through one. */
public abstract class JsonAdapter {
    public abstract void writeIterable(JsonWriter writer, @Nullable Object value) throws IOException;
}
