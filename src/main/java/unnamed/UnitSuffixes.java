/*
 * Prebuilt Lottie JsonReader options; selectName returns 0, 1 or 2 for these keys.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class UnitSuffixes {
    public static final JsonReader.Options UNIT_SUFFIXES = JsonReader.Options.of("nm", "mm", "hd");
}
