package unnamed;

public final class UnitSuffixes {
    /**
     * Built once at class load from three suffixes and shared by every reader.
     */
    public static final FontTable.FontKey UNIT_SUFFIXES = FontTable.FontKey.of("nm", "mm", "hd");
}
