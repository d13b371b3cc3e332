/*
 * Wraps a plain Comparator as a Guava Ordering so it gains Ordering's helpers. compare, equals,
 * hashCode and toString all forward to the wrapped comparator, so two wrappers are equal exactly
 * when their comparators are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

import com.google.common.collect.Ordering;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ComparatorOrdering<T> extends Ordering<T> implements Serializable {
    private static final long serialVersionUID = 0;
    public final Comparator<T> delegate;

    public ComparatorOrdering(Comparator<T> comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(T t, T t2) {
        return this.delegate.compare(t, t2);
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another ComparatorOrdering can be equal; any other Ordering is never equal, even
        // one built on the same comparator.
        if (obj instanceof ComparatorOrdering) {
            return this.delegate.equals(((ComparatorOrdering) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
