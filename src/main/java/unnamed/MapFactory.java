/*
 * Returns a new map object on each create call, so callers never share one.
 */
package unnamed;

/** Makes a new, empty map (IntResponseConverter makes a ConcurrentHashMap). */
public interface MapFactory {
    Object create();
}
