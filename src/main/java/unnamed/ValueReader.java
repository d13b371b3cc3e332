/*
 * Reads one value of type V from a JSON stream with a float argument, and passes any I/O failure
 * on to the caller.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueReader<V>
{
	V read(JsonReader fontTable, float f) throws IOException;
}
