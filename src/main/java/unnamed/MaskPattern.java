/*
 * Each constant holds one mask formula over row i and column j. A caller asks isMasked for each
 * module and flips the module where the answer is true.
 */
package unnamed;

/**
 * The eight QR data masks, by their 3-bit reference in the format information; a masked module
 * (row i, column j) is flipped.
 */
public enum MaskPattern {
    MASK_000 {
        @Override
        public boolean isMasked(int i, int j) {
            return (i + j) % 2 == 0;
        }
    },
    MASK_001 {
        @Override
        public boolean isMasked(int i, int j) {
            return i % 2 == 0;
        }
    },
    MASK_010 {
        @Override
        public boolean isMasked(int i, int j) {
            return j % 3 == 0;
        }
    },
    MASK_011 {
        @Override
        public boolean isMasked(int i, int j) {
            return (i + j) % 3 == 0;
        }
    },
    MASK_100 {
        @Override
        public boolean isMasked(int i, int j) {
            // Integer division groups rows in pairs and columns in threes. At i=3, j=4, 3/2=1 and
            // 4/3=1 sum to 2, so the module is masked.
            return (i / 2 + j / 3) % 2 == 0;
        }
    },
    MASK_101 {
        @Override
        public boolean isMasked(int i, int j) {
            // True only when i*j is a multiple of both 2 and 3. For example, i=2, j=3 gives 6,
            // both remainders are 0, and the module is masked.
            return (i * j) % 2 + (i * j) % 3 == 0;
        }
    },
    MASK_110 {
        @Override
        public boolean isMasked(int i, int j) {
            return ((i * j) % 2 + (i * j) % 3) % 2 == 0;
        }
    },
    MASK_111 {
        @Override
        public boolean isMasked(int i, int j) {
            return ((i + j) % 2 + (i * j) % 3) % 2 == 0;
        }
    };

    public abstract boolean isMasked(int i, int j);
}
