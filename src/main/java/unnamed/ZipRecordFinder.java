/*
 * Reads the file's tail in one go, 22 bytes plus the largest allowed comment, and scans it
 * backward for a record whose stored comment length matches the bytes that follow it. The returned
 * buffer is a little-endian slice over the array that was read, and the long is the record's
 * absolute offset in the file.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Finds a ZIP file's End of Central Directory record. */
public final class ZipRecordFinder {
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private ZipRecordFinder() {
    }

    /**
     * Looks for the record followed by a comment of at most maxCommentSize bytes. Returns the
     * record (little-endian, comment included) with its offset in the file, or null.
     */
    public static BufferLongPair<ByteBuffer, Long> findEndRecord(RandomAccessFile file, int maxCommentSize)
            throws IOException {
        long fileSize = file.length();
        if (fileSize < EOCD_SIZE) {
            return null;
        }
        // The comment cannot be longer than the file allows: a 100-byte file with maxCommentSize
        // 65535 gives maxComment 78, so all 100 bytes are read from offset 0.
        int maxComment = (int) Math.min(maxCommentSize, fileSize - EOCD_SIZE);
        ByteBuffer buf = ByteBuffer.allocate(maxComment + EOCD_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        long bufOffset = fileSize - buf.capacity();
        file.seek(bufOffset);
        file.readFully(buf.array(), buf.arrayOffset(), buf.capacity());
        // Comment length 0 tests a record ending exactly at the end of the file; each step looks
        // one byte earlier, so the record nearest the end is found first.
        for (int comment = 0; comment <= maxComment; comment++) {
            int start = buf.capacity() - EOCD_SIZE - comment;
            // The signature bytes can also occur inside a comment, so the 16-bit length at offset
            // 20 must equal the trailing byte count; & 0xffff reads that length unsigned.
            if (buf.getInt(start) == EOCD_SIGNATURE && (buf.getShort(start + 20) & 0xffff) == comment) {
                buf.position(start);
                // The slice begins at the current position, so its index 0 is the record's first
                // byte and it reaches to the end of the buffer.
                ByteBuffer eocd = buf.slice().order(ByteOrder.LITTLE_ENDIAN);
                return new BufferLongPair<>(eocd, bufOffset + start);
            }
        }
        return null;
    }
}
