/*
 * Key names that the Lottie JSON reader matches when it reads font entries.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class FontConstants {
    public static final JsonReader.Options FONT_KEY = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
