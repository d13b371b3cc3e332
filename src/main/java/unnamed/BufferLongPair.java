/*
 * Immutable two-value holder that is generic in form but built only from a ByteBuffer and a Long,
 * cast unchecked into A and B. Equality, hashing and text all use both fields, and a null field
 * counts as its own value.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferLongPair<A, B> {
    public final A buffer;
    public final B timestamp;

    public BufferLongPair(ByteBuffer byteBuffer, Long l) {
        this.buffer = (A) byteBuffer;
        this.timestamp = (B) l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BufferLongPair.class != obj.getClass()) {
            return false;
        }
        // Two pairs are equal only when both fields match, where null matches only null.
        BufferLongPair pair = (BufferLongPair) obj;
        A a = this.buffer;
        if (a == null) {
            if (pair.buffer != null) {
                return false;
            }
        } else if (!a.equals(pair.buffer)) {
            return false;
        }
        B b = this.timestamp;
        if (b == null) {
            if (pair.timestamp != null) {
                return false;
            }
        } else if (!b.equals(pair.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        A a = this.buffer;
        int i = 0;
        // The hash is (h(buffer)+31)*31 + h(timestamp) with null counting as 0, so two null fields
        // give 961.
        int hashCode = ((a == null ? 0 : a.hashCode()) + 31) * 31;
        B b = this.timestamp;
        if (b != null) {
            i = b.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "first = " + this.buffer + " , second = " + this.timestamp;
    }
}
