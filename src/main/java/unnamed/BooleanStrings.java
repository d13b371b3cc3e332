/*
 * Finds the APK Signing Block. computeOffset reads the central directory offset from the End of
 * Central Directory record. readBufferAt reads the block that must end exactly there, checking its
 * footer magic and that the size at its start matches the size in its footer. Both methods throw
 * ApkSigningException on any mismatch.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Outlined helpers: locating the APK Signing Block before the ZIP central directory. */
public final class BooleanStrings {
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private BooleanStrings() {
    }

    /** Offset of the central directory that the EoCD record names; it must lie before the record. */
    public static long computeOffset(ByteBuffer eocd, long eocdOffset) throws ApkSigningException {
        // The offset is the unsigned 32-bit field 16 bytes into the record; the buffer must be
        // little-endian, as ZIP is.
        long centralDirOffset = eocd.getInt(eocd.position() + 16) & 0xffffffffL;
        if (centralDirOffset >= eocdOffset) {
            throw new ApkSigningException("ZIP Central Directory offset out of range: " + centralDirOffset);
        }
        return centralDirOffset;
    }

    /** Reads the APK Signing Block that ends at centralDirOffset, with its offset in the file. */
    public static BufferLongPair<ByteBuffer, Long> readBufferAt(RandomAccessFile apk, long centralDirOffset)
            throws IOException, ApkSigningException {
        // The block needs room for its 8-byte leading size plus the 24-byte footer.
        if (centralDirOffset < 32) {
            throw new ApkSigningException("APK too small for APK Signing Block");
        }
        // The footer holds an 8-byte size, then the two 8-byte halves of the magic.
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(centralDirOffset - footer.capacity());
        apk.readFully(footer.array());
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            throw new ApkSigningException("No APK Signing Block before ZIP Central Directory");
        }
        long sizeInFooter = footer.getLong(0);
        // The upper bound keeps size + 8 within an int.
        if (sizeInFooter < footer.capacity() || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new ApkSigningException("APK Signing Block size out of range: " + sizeInFooter);
        }
        // The size field does not count the leading 8-byte size itself. A footer size of 4,088
        // gives a 4,096-byte block that starts 4,096 bytes before the central directory.
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            throw new ApkSigningException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(blockOffset);
        apk.readFully(block.array());
        if (block.getLong(0) != sizeInFooter) {
            throw new ApkSigningException("APK Signing Block sizes in header and footer do not match");
        }
        return new BufferLongPair<>(block, blockOffset);
    }
}
