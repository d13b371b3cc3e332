/*
 * Non-blocking one-shot mailbox: exchange ignores its argument, returns the stored value, then
 * clears it, so the next call gets null.
 */
package unnamed;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

public final class SingleValueExchanger<V> extends Exchanger<V> {
    public V value;
    @Override
    public V exchange(V x) {
        try {
            return this.value;
        } finally {
            this.value = null;
        }
    }

    @Override
    public V exchange(V x, long timeout, TimeUnit unit) {
        return this.exchange(this.value);
    }
}
