/*
 * Enumerates three render modes: AUTOMATIC, HARDWARE and SOFTWARE.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE
}
