/*
 * Each query goes straight to the two backing sets and nothing is copied, so results follow later
 * changes to either set; the view adds no mutators of its own.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Live view of the elements contained in both sets.
 */
public final class IntersectionSetView extends AbstractSet<Object> {
    public final Set first;
    public final Set second;
    
    public IntersectionSetView(final Set first, final Set second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final boolean contains(final Object o) {
        return this.first.contains(o) && this.second.contains(o);
    }
    
    @Override
    public final boolean containsAll(final Collection<?> collection) {
        return this.first.containsAll(collection) && this.second.containsAll(collection);
    }
    
    @Override
    public final boolean isEmpty() {
        // The view is empty exactly when the two sets share no element.
        return Collections.disjoint(this.second, this.first);
    }
    
    @Override
    public final Iterator iterator() {
        // Walks first and keeps the elements that second contains, so iteration order follows
        // first.
        return Iterators.filter(this.first.iterator(), Predicates.in(this.second));
    }
    
    @Override
    public final int size() {
        // Counts with a full pass over first, which costs one lookup in second per element on
        // every call.
        int n = 0;
        final Iterator<Object> iterator = this.first.iterator();
        while (iterator.hasNext()) {
            if (this.second.contains(iterator.next())) {
                ++n;
            }
        }
        return n;
    }
}
