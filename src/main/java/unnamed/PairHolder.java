/*
 * Mutable pair of two nullable values of one type. equals accepts androidx Pair instances and
 * compares element-wise, with null matching null. hashCode combines both elements by XOR, and
 * toString prints them inside braces.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class PairHolder<T> {
    @Nullable
    public T first;
    @Nullable
    public T second;

    @Override
    public final boolean equals(@Nullable Object pair) {
        if (!(pair instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) pair;
        Object otherFirst = other.first;
        Object otherSecond = other.second;
        return (otherFirst == this.first || (otherFirst != null && otherFirst.equals(this.first)))
                && (otherSecond == this.second || (otherSecond != null && otherSecond.equals(this.second)));
    }

    @Override
    public final int hashCode() {
        T t = this.first;
        int i = 0;
        int hashCode = t == null ? 0 : t.hashCode();
        T t2 = this.second;
        if (t2 != null) {
            i = t2.hashCode();
        }
        // With null counting as 0, swapping first and second keeps the same hash, and two equal
        // elements hash to 0.
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
