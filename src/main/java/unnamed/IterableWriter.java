/*
 * Writes each element of an iterable through the delegate adapter, one call per element in
 * iteration order.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

public final class IterableWriter extends JsonAdapter {
    public final JsonAdapter delegate;

    public IterableWriter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void writeIterable(JsonWriter writer, @Nullable Object value) throws IOException {
        Iterable<?> iterable = (Iterable<?>) value;
        // A null value writes nothing, and no array brackets are written here.
        if (iterable != null) {
            for (Object next : iterable) {
                this.delegate.writeIterable(writer, next);
            }
        }
    }
}
