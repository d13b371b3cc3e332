/*
 * Fixed table of symbol sizes. Each entry pairs a version number with symbol and region dimensions
 * and an error-correction block layout, and precomputes the total codeword count from that layout.
 * Entries 1 to 24 have equal row and column counts; entries 25 to 30 do not. VERSIONS is built
 * once, when the class loads.
 */
package unnamed;

public final class QrVersion {

    /**
     * Entries run in version order 1 to 30, so version n sits at index n minus 1.
     */
    public static final QrVersion[] VERSIONS = new QrVersion[]{
            new QrVersion(1, 10, 10, 8, 8, new EcBlocks(5,
                    new BlockGroup(1, 3))),
            new QrVersion(2, 12, 12, 10, 10, new EcBlocks(7,
                    new BlockGroup(1, 5))),
            new QrVersion(3, 14, 14, 12, 12, new EcBlocks(10,
                    new BlockGroup(1, 8))),
            new QrVersion(4, 16, 16, 14, 14, new EcBlocks(12,
                    new BlockGroup(1, 12))),
            new QrVersion(5, 18, 18, 16, 16, new EcBlocks(14,
                    new BlockGroup(1, 18))),
            new QrVersion(6, 20, 20, 18, 18, new EcBlocks(18,
                    new BlockGroup(1, 22))),
            new QrVersion(7, 22, 22, 20, 20, new EcBlocks(20,
                    new BlockGroup(1, 30))),
            new QrVersion(8, 24, 24, 22, 22, new EcBlocks(24,
                    new BlockGroup(1, 36))),
            new QrVersion(9, 26, 26, 24, 24, new EcBlocks(28,
                    new BlockGroup(1, 44))),
            new QrVersion(10, 32, 32, 14, 14, new EcBlocks(36,
                    new BlockGroup(1, 62))),
            new QrVersion(11, 36, 36, 16, 16, new EcBlocks(42,
                    new BlockGroup(1, 86))),
            new QrVersion(12, 40, 40, 18, 18, new EcBlocks(48,
                    new BlockGroup(1, 114))),
            new QrVersion(13, 44, 44, 20, 20, new EcBlocks(56,
                    new BlockGroup(1, 144))),
            new QrVersion(14, 48, 48, 22, 22, new EcBlocks(68,
                    new BlockGroup(1, 174))),
            new QrVersion(15, 52, 52, 24, 24, new EcBlocks(42,
                    new BlockGroup(2, 102))),
            new QrVersion(16, 64, 64, 14, 14, new EcBlocks(56,
                    new BlockGroup(2, 140))),
            new QrVersion(17, 72, 72, 16, 16, new EcBlocks(36,
                    new BlockGroup(4, 92))),
            new QrVersion(18, 80, 80, 18, 18, new EcBlocks(48,
                    new BlockGroup(4, 114))),
            new QrVersion(19, 88, 88, 20, 20, new EcBlocks(56,
                    new BlockGroup(4, 144))),
            new QrVersion(20, 96, 96, 22, 22, new EcBlocks(68,
                    new BlockGroup(4, 174))),
            new QrVersion(21, 104, 104, 24, 24, new EcBlocks(56,
                    new BlockGroup(6, 136))),
            new QrVersion(22, 120, 120, 18, 18, new EcBlocks(68,
                    new BlockGroup(6, 175))),
            new QrVersion(23, 132, 132, 20, 20, new EcBlocks(62,
                    new BlockGroup(8, 163))),
            new QrVersion(24, 144, 144, 22, 22, new EcBlocks(
                    new BlockGroup(8, 156),
                    new BlockGroup(2, 155))),
            new QrVersion(25, 8, 18, 6, 16, new EcBlocks(7,
                    new BlockGroup(1, 5))),
            new QrVersion(26, 8, 32, 6, 14, new EcBlocks(11,
                    new BlockGroup(1, 10))),
            new QrVersion(27, 12, 26, 10, 24, new EcBlocks(14,
                    new BlockGroup(1, 16))),
            new QrVersion(28, 12, 36, 10, 16, new EcBlocks(18,
                    new BlockGroup(1, 22))),
            new QrVersion(29, 16, 36, 14, 16, new EcBlocks(24,
                    new BlockGroup(1, 32))),
            new QrVersion(30, 16, 48, 14, 22, new EcBlocks(28,
                    new BlockGroup(1, 49)))
    };

    public final int version;
    public final int symbolRows;
    public final int symbolColumns;
    public final int regionRows;
    public final int regionColumns;
    public final EcBlocks ecBlocks;
    /**
     * Data plus error-correction codewords summed over all blocks, fixed at construction.
     */
    public final int totalCodewords;

    public QrVersion(int version, int symbolRows, int symbolColumns, int regionRows, int regionColumns, EcBlocks ecBlocks) {
        this.version = version;
        this.symbolRows = symbolRows;
        this.symbolColumns = symbolColumns;
        this.regionRows = regionRows;
        this.regionColumns = regionColumns;
        this.ecBlocks = ecBlocks;
        int total = 0;
        int ecCodewords = ecBlocks.ecCodewordsPerBlock;
        BlockGroup[] groups = ecBlocks.groups;

        // Each block adds the shared EC count plus its group's data count. Example: version 24 has
        // 8 blocks of 156 and 2 of 155 with 62 EC each, giving 8 × 218 + 2 × 217 = 2178; version 1
        // gives 1 × (5 + 3) = 8.
        for (BlockGroup data : groups) {

            for (int j = 0; j < data.count; ++j) {
                total += ecCodewords + data.dataCodewords;
            }
        }

        this.totalCodewords = total;
    }

    @Override
    public String toString() {
        // Prints only the version number, e.g. 24.
        return String.valueOf(this.version);
    }

    /**
     * Error-correction layout: one EC count shared by every block, plus one or two groups of
     * equal-size blocks.
     */
    public static final class EcBlocks {
        public final int ecCodewordsPerBlock;
        public final BlockGroup[] groups;

        public EcBlocks(int ecCodewordsPerBlock, BlockGroup group) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.groups = new BlockGroup[]{group};
        }

        /**
         * The two-group form fixes EC at 62 per block; in VERSIONS only version 24 uses it.
         */
        public EcBlocks(BlockGroup group1, BlockGroup group2) {
            this.ecCodewordsPerBlock = 62;
            this.groups = new BlockGroup[]{group1, group2};
        }
    }

    /**
     * count blocks, each carrying dataCodewords data codewords.
     */
    public static final class BlockGroup {
        public final int count;
        public final int dataCodewords;

        public BlockGroup(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }
    }
}
