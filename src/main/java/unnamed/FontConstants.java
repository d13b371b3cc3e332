package unnamed;

public final class FontConstants {
    /**
     * The four JSON field names used when reading a font entry.
     */
    public static final JsonNameReader.FontKey FONT_KEY = JsonNameReader.FontKey.of("fFamily", "fName", "fStyle", "ascent");
}
