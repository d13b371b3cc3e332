/*
 * Checks that the SDK's RC4 ciphers undo themselves: RC4 combines the data with a keystream by
 * XOR, so applying it twice with the same key returns the input. CryptoCipher built from a default
 * CipherConfig must produce the same bytes as Rc4Cipher, and the decoder chain must undo them as
 * well.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The SDK's RC4 ciphers: applied twice they give the bytes back. */
class CipherTest {
    @Test
    fun rc4AndCryptoCipherRoundTrip() {
        val plain = "hello, cipher 0123456789".toByteArray()
        // Copies are passed, so plain stays unchanged for the later comparisons whatever decrypt
        // does to its argument.
        val once = Rc4Cipher.decrypt(plain.clone())
        assertFalse(once.contentEquals(plain))
        assertArrayEquals(plain, Rc4Cipher.decrypt(once.clone()))

        val cipher = CryptoCipher(CipherConfig())
        val sealed = cipher.doFinal(plain)
        // Equal output from both ciphers shows that the default config leads to the same keystream
        // as Rc4Cipher.
        assertArrayEquals(once, sealed)
        assertArrayEquals(plain, CryptoCipher(CipherConfig()).doFinal(sealed))
        // The input is left as it was.
        assertArrayEquals("hello, cipher 0123456789".toByteArray(), plain)

        // The decoder chain: RC4 bytes back to the plain bytes, then those bytes as text and back.
        val decoded = ByteDecoder(AdCallbackHelper()).decode(once)
        assertArrayEquals(plain, decoded)
        assertArrayEquals(plain, DecodingDataSource(ByteDecoder()).decode(decoded))
    }
}
