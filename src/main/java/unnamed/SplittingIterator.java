/*
 * Lazily iterates the parts of a text split at characters matched by a separator matcher, trimming
 * each part and optionally dropping empty parts or capping the part count. hasNext computes one
 * part ahead and caches it in nextValue; next hands that part out and resets the state, so the
 * following hasNext computes again. The search reads its position, text and options from
 * TextSplitter.PartIterator and SeparatorPartIterator fields through casts of this, so the class
 * only works as one of those.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import com.google.common.base.CharMatcher;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class SplittingIterator<T>
        implements Iterator<T> {
    /**
     * State code as set below: 1 after a part is cached, 2 initially and after next(), 3 once the
     * text is exhausted, and 4 while a computation runs. A computation that throws leaves 4, so
     * later calls throw IllegalStateException.
     */
    public int state = 2;
    @NullableDecl
    public String nextValue;

    @Override
    public final boolean hasNext() {
        boolean bl = this.state != 4;
        if (!bl) throw new IllegalStateException();
        // Decremented states 2 and 0 answer without computing; every other result falls through to
        // the search.
        switch (LogStrings.decrement(this.state)) {
            default: {
                break;
            }
            case 2: {
                return false;
            }
            case 0: {
                return true;
            }
        }
        this.state = 4;
        // Computes the next trimmed part of the split text, or marks the end.
        TextSplitter.PartIterator iterator = (TextSplitter.PartIterator) this;
        int start = iterator.offset;
        String next;
        while (true) {
            int separatorFrom = iterator.offset;
            if (separatorFrom == -1) {
                iterator.state = 3;
                next = null;
                break;
            }
            SeparatorPartIterator separatorIterator = (SeparatorPartIterator) iterator;
            // end is the next separator index at or after the current offset. When none is left,
            // the part runs to the end of the text and an offset of -1 records that no text
            // remains.
            int end = separatorIterator.strategy.separatorMatcher.indexIn(separatorIterator.toSplit, separatorFrom);
            CharSequence toSplit = iterator.toSplit;
            if (end == -1) {
                end = toSplit.length();
                iterator.offset = -1;
            } else {
                iterator.offset = end + 1;
            }
            int offset = iterator.offset;
            if (offset == start) {
                offset++;
                iterator.offset = offset;
                if (offset > toSplit.length()) {
                    iterator.offset = -1;
                }
                continue;
            }
            CharMatcher trimmer;
            while (true) {
                trimmer = iterator.trimmer;
                // Leading and then trailing trim characters are cut from the part's bounds; for
                // "a, ,b" split on commas with whitespace trimming, the middle part " " shrinks to
                // empty.
                if (start >= end || !trimmer.matches(toSplit.charAt(start))) {
                    break;
                }
                start++;
            }
            int previous;
            for (; end > start; end = previous) {
                previous = end - 1;
                if (!trimmer.matches(toSplit.charAt(previous))) {
                    break;
                }
            }
            // When omitEmptyStrings is set, an empty part is skipped by restarting from the next
            // offset; in the example above the iterator moves on to "b".
            if (iterator.omitEmptyStrings && start == end) {
                start = iterator.offset;
                continue;
            }
            int limit = iterator.limit;
            // Once limit has been counted down to 1, the next part takes the rest of the text,
            // separators included, trimmed again at its end. Limit 2 on "a,b,c" yields "a" and
            // then "b,c".
            if (limit == 1) {
                end = toSplit.length();
                iterator.offset = -1;
                int last;
                for (; end > start; end = last) {
                    last = end - 1;
                    if (!trimmer.matches(toSplit.charAt(last))) {
                        break;
                    }
                }
            } else {
                iterator.limit = limit - 1;
            }
            next = toSplit.subSequence(start, end).toString();
            break;
        }
        this.nextValue = next;
        // State 3 means no part was produced, so next() will throw NoSuchElementException.
        if (this.state == 3) return false;
        this.state = 1;
        return true;
    }

    @Override
    public final T next() {
        // hasNext either reuses a cached part or computes one. Resetting the state to 2 and
        // clearing nextValue makes the following call compute a fresh part.
        if (this.hasNext()) {
            this.state = 2;
            String string2 = this.nextValue;
            this.nextValue = null;
            return (T) string2;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
