/*
 * Reads the APK Signing Block of an APK. readSigningBlockBuffer finds the ZIP End of Central
 * Directory record, rejects ZIP64 archives and hands the record's offset to BooleanStrings, which
 * returns the block as a ByteBuffer. readIdValuePairs splits a little-endian buffer holding a
 * whole block into its ID-value pairs. The two methods share no state.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;

public final class ApkSigningBlockReader {

    /**
     * Values are slices that share the block's bytes. A repeated ID keeps its first place in the
     * map but takes the later value. The caller's position and limit are restored.
     */
    public static LinkedHashMap<Integer, ByteBuffer> readIdValuePairs(ByteBuffer signingBlock) throws ApkSigningException {

        // The block starts with its uint64 size and ends with another uint64 size followed by the magic
        if (signingBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }

        // Create a sliced buffer that skips the leading uint64 size and the trailing size + magic
        int actualLength = signingBlock.capacity() - 24;
        // A length of exactly 8 gives an empty slice, which fails at the empty-result check
        // further down.
        if (actualLength < 8) {
            throw new IllegalArgumentException("end < start: " + actualLength + " < " + 8);
        }
        int capacity = signingBlock.capacity();
        if (actualLength > signingBlock.capacity()) {
            throw new IllegalArgumentException("end > capacity: " + actualLength + " > " + capacity);
        }
        int originalLimit = signingBlock.limit();
        int originalPosition = signingBlock.position();
        ByteBuffer pairs;
        try {
            signingBlock.position(0);
            signingBlock.limit(actualLength);
            signingBlock.position(8);
            pairs = signingBlock.slice();
            pairs.order(signingBlock.order());
        } finally {
            signingBlock.position(0);
            signingBlock.limit(originalLimit);
            signingBlock.position(originalPosition);
        }

        // Process the ID-value pairs of the APK Signing Block.
        // The number of pairs read is for the error message.
        LinkedHashMap<Integer, ByteBuffer> result = new LinkedHashMap<Integer, ByteBuffer>();
        int pairCount = 0;
        // Example: an entry length of 12 covers a 4-byte ID and an 8-byte value, and the next
        // entry starts 12 bytes after its length field.
        while (pairs.hasRemaining()) {
            pairCount++;
            if (pairs.remaining() < 8) {
                throw new ApkSigningException(StringConcat.concatStringInt("Insufficient data to read size of APK Signing Block entry #", pairCount));
            }
            long lenLong = pairs.getLong();
            // Below 4 the ID cannot fit, and above Integer.MAX_VALUE the int cast would overflow;
            // the message carries the 1-based entry number.
            if ((lenLong < 4) || (lenLong > Integer.MAX_VALUE)) {
                throw new ApkSigningException("APK Signing Block entry #"
                        + pairCount + " size out of range: " + lenLong);
            }
            int length = (int) lenLong;
            int nextEntryPosition = pairs.position() + length;
            if (length > pairs.remaining()) {
                throw new ApkSigningException(
                        PayCodes.buildMessage("APK Signing Block entry #", pairCount, " size out of range: ", length, ", available: ").append(pairs.remaining()).toString());
            }

            Integer id = pairs.getInt();
            int valueSize = length - 4;
            if (valueSize < 0) {

                throw new IllegalArgumentException(StringConcat.concatStringInt("size: ", valueSize));
            }
            int pairsLimit = pairs.limit();


            int valueStart = pairs.position();
            int valueEnd = valueStart + valueSize;
            if (valueEnd < valueStart || valueEnd > pairsLimit) {
                throw new BufferUnderflowException();
            }
            // Narrowing the limit makes slice() take exactly valueSize bytes; the finally block
            // restores it so the loop sees the whole region again.
            pairs.limit(valueEnd);
            ByteBuffer value;
            try {
                value = pairs.slice();
                value.order(pairs.order());
                pairs.position(valueEnd);
            } finally {
                pairs.limit(pairsLimit);
            }


            result.put(id, value);
            pairs.position(nextEntryPosition);
        }

        // Every loop pass either stores a pair or throws, so this check only fires for an empty
        // region, where pairCount is 0.
        if (result.isEmpty()) {
            throw new ApkSigningException(StringConcat.concatStringInt("not have Id-Value Pair in APK Signing Block entry #", pairCount));
        }

        return result;
    }

    /**
     * Returns null for a missing path or one that is not a regular file. The file is opened
     * read-only and closed on every exit.
     */
    public static ByteBuffer readSigningBlockBuffer(File apk) throws ApkSigningException, IOException {

        if (!apk.exists()) {
            return null;
        }
        if (!apk.isFile()) {
            return null;
        }

        // Find the ZIP End of Central Directory (EoCD) record.
        RandomAccessFile f = new RandomAccessFile(apk, "r");
        try {
            long apkSize = f.length();
            boolean zip64;
            BufferLongPair eocdAndOffsetInFile = null;
            // 22 bytes is the size of an EoCD record with no comment, so shorter files fail below.
            // The search passing 65535 runs only if the one passing 0 finds nothing.
            if (apkSize >= 22) {
                eocdAndOffsetInFile = ZipRecordFinder.findEndRecord(f, 0);
                if (eocdAndOffsetInFile == null) {
                    eocdAndOffsetInFile = ZipRecordFinder.findEndRecord(f, 65535);
                }
            }

            if (eocdAndOffsetInFile == null) {
                throw new ApkSigningException("Not an APK file: ZIP End of Central Directory record not found");
            }
            ByteBuffer eocd = (ByteBuffer) eocdAndOffsetInFile.buffer;
            long eocdOffset = (Long) eocdAndOffsetInFile.timestamp;

            // The ZIP64 locator is 20 bytes long and sits just before the EoCD, so its signature
            // would start 20 bytes earlier.
            long zip64EocdLocatorOffset = eocdOffset - 20;
            zip64 = false;
            if (zip64EocdLocatorOffset >= 0) {
                f.seek(zip64EocdLocatorOffset);
                // ZIP64 End of Central Directory locator signature, read big-endian
                if (f.readInt() == 0x504b0607) {
                    zip64 = true;
                }
            }

            if (zip64) {
                throw new ApkSigningException("ZIP64 APK not supported");
            }
            // extract signing block buffer
            long eocdStartOffset = BooleanStrings.computeOffset(eocd, eocdOffset);
            return (ByteBuffer) BooleanStrings.readBufferAt(f, eocdStartOffset).buffer;
        } finally {
            f.close();
        }
    }
}
