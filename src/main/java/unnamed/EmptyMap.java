/*
 * Presents an always-empty, read-only list multimap as a serializable singleton by forwarding
 * every call to an empty immutable Guava multimap.
 */
package unnamed;

import com.google.common.collect.ForwardingListMultimap;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ListMultimap;

public final class EmptyMap extends ForwardingListMultimap<Object, Object> implements java.io.Serializable
{
    private static final long serialVersionUID = 0;

    public EmptyMap(){
    }

    @Override
    protected ListMultimap<Object, Object> delegate() {
        // Each call returns Guava's shared empty instance, so lookups yield empty lists and
        // mutating calls throw UnsupportedOperationException.
        return ImmutableListMultimap.of();
    }

    public static final EmptyMap INSTANCE = new EmptyMap();

    /**
     * Deserialization hands back the shared INSTANCE rather than a new copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
