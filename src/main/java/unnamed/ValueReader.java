package unnamed;

import java.io.IOException;

public interface ValueReader<V>
{
	/**
	 * Implementations may throw IOException when reading from fontTable fails.
	 */
	V read(FontTable fontTable, float f) throws IOException;
}
