/*
 * Applies an RC4 keystream, keyed by the embedded string, to a byte array. Because it XORs, the
 * same call both encrypts and decrypts. Rc4State holds the S-box and the two indices for one call.
 */
package unnamed;

public final class Rc4Cipher {
    public static byte[] decrypt(byte[] input) {
        Rc4State state = new Rc4State();

        int i;
        for (i = 0; i < 256; i++) {
            state.sbox[i] = i;
        }
        state.i = 0;
        state.j = 0;
        int t = 0;

        int k;
        String key = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK";
        // Key scheduling reads one key character per S-box slot without wrapping, so a key shorter
        // than 256 characters throws, state becomes null and null is returned.
        for (k = 0; k < 256; k++) {
            try {
                // t stays within 0 to 255 because every term is non-negative before the modulo.
                t = (t + state.sbox[k] + key.charAt(k)) % 256;
                int temp = state.sbox[k];
                state.sbox[k] = state.sbox[t];
                state.sbox[t] = temp;
            } catch (Exception e) {
                state = null;
                break;
            }
        }

        if (state != null) {
            int vi = state.i;
            int vj = state.j;

            // Output overwrites input in place and the same array is returned, so callers who need
            // the original bytes must copy them first.
            for (i = 0; i < input.length; i++) {
                vi = (vi + 1) % 256;
                vj = (vj + state.sbox[vi]) % 256;

                int temp = state.sbox[vi];
                state.sbox[vi] = state.sbox[vj];
                state.sbox[vj] = temp;

                int keyIndex = (state.sbox[vi] + state.sbox[vj]) % 256;
                input[i] = (byte) (input[i] ^ state.sbox[keyIndex]);
            }

            state.i = vi;
            state.j = vj;

            return input;
        }
        return null;
    }

    public static final class Rc4State {
        public final int[] sbox = new int[256];
        public int i;
        public int j;
    }
}
